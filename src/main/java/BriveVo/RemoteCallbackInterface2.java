package BriveVo;

import android.os.IInterface;

/**
 * Remote callback told when the service connection drops or a call fails with an error code.
 */
public interface RemoteCallbackInterface2 extends IInterface {
    void onDisconnected();

    void onError(int errorCode);
}
