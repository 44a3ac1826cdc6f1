/*
 * Handles two binder transaction codes with an empty success reply. Code 1 replies at once; code 2
 * first reads one int, and ParcelUtils3 checks that nothing is left. Any other code returns false,
 * leaving the transaction unhandled. The disconnect and error callbacks do nothing.
 */
package BriveVo;

import android.os.Parcel;

public final class ParcelableResponseStub extends RemoteStub implements RemoteCallbackInterface2 {
    public ParcelableResponseStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int transactCode, Parcel data, Parcel reply) {
        switch(transactCode) {
        case 1:
            reply.writeNoException();
            return true;
        case 2:
            data.readInt();
            ParcelUtils3.checkFullyRead(data);
            reply.writeNoException();
            return true;
        default:
            return false;
        }
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onError(int errorCode) {
    }
}
