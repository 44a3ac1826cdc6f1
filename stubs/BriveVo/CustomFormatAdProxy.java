// Stand-in for the Mobile Ads SDK internal proxy of a remote native custom format ad (not rebuilt: play-services-ads is not served; no ad ever fills, so no such ad ever arrives).
package BriveVo;

import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** A custom format ad living in another process; without the SDK's service no call can reach it. */
public final class CustomFormatAdProxy implements CustomFormatAdSource {
    public final IBinder binder;

    public CustomFormatAdProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public boolean zzp() throws RemoteException {
        throw new RemoteException("The ad service is not available.");
    }

    @Override
    public void zzr() throws RemoteException {
        throw new RemoteException("The ad service is not available.");
    }

    @Override
    public void setMeasurementView(IObjectWrapper view) throws RemoteException {
        throw new RemoteException("The ad service is not available.");
    }
}
