// Stand-in name for the measurement service interface of the Google Analytics for Firebase (measurement, "Scion") SDK (not rebuilt: the served interface zzcp holds every call; the calls made by the queued tasks are redeclared without RemoteException, which their doWork does not declare).
package BriveVo;

import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdd;

public interface ScionListener extends zzcp {
    @Override
    void onActivityStartedByScionActivityInfo(zzdd activity, long timestamp);

    @Override
    void onActivityResumedByScionActivityInfo(zzdd activity, long timestamp);

    @Override
    void onActivityPausedByScionActivityInfo(zzdd activity, long timestamp);

    @Override
    void onActivityStoppedByScionActivityInfo(zzdd activity, long timestamp);

    @Override
    void onActivityDestroyedByScionActivityInfo(zzdd activity, long timestamp);

    @Override
    void registerOnMeasurementEventListener(zzcy listener);

    @Override
    void unregisterOnMeasurementEventListener(zzcy listener);
}
