// Stand-in for the Mobile Ads SDK internal signal-generator creator proxy (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** The binder side of a SignalGeneratorCreator. */
public final class SignalGeneratorCreatorProxy implements SignalGeneratorCreator {
    public final IBinder binder;

    public SignalGeneratorCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Object createGenerator(IObjectWrapper context, SignalConfig config) throws RemoteException {
        // Without the SDK's service there is no generator to create.
        throw new RemoteException("The signal generator service is not available.");
    }
}
