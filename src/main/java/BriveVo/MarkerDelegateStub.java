/*
 * Turns a binder into an IMarkerHandle for the marker delegate descriptor. asInterface returns
 * null for null, returns the local object directly when it already implements IMarkerHandle, and
 * otherwise wraps the binder in a BinderStubProxy.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends AbstractTransactBinder implements IMarkerHandle {
    public static IMarkerHandle asInterface(IBinder obj) {
        if (obj == null)
            return null;
        IInterface iInterface = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (iInterface instanceof IMarkerHandle)
            return (IMarkerHandle)iInterface;
        return new BinderStubProxy(obj, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3);
    }

    protected MarkerDelegateStub() {
        super(null, 0);
    }

}
