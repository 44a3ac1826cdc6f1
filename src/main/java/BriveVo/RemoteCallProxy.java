/*
 * A binder proxy whose notifyComplete sends a new request parcel through transactOnewayCode2. The
 * constructor passes the binder, the interface descriptor and the int on to RemoteBinderProxy.
 */
package BriveVo;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteCallProxy extends RemoteBinderProxy implements RemoteCallback2{
    @Override public final void notifyComplete() throws RemoteException{
        transactOnewayCode2(newRequestParcel());
    }

    public RemoteCallProxy(IBinder remote, String interfaceDesc, int className){
        super(remote, interfaceDesc, className);
    }
}
