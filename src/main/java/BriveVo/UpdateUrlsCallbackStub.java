/*
 * Base for local SignalCallbackInterface objects, whose asInterface turns a binder into one. A
 * null binder stays null, a same-process object of that type is returned as is, and any other
 * binder is wrapped in an UpdateUrlsCallbackProxy under the same descriptor.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;

public abstract class UpdateUrlsCallbackStub
extends RemoteStub
implements SignalCallbackInterface {
    public static SignalCallbackInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        if (iInterface instanceof SignalCallbackInterface) {
            return (SignalCallbackInterface)iInterface;
        }
        return new UpdateUrlsCallbackProxy(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }

    protected UpdateUrlsCallbackStub() {
        super(null);
    }
}
