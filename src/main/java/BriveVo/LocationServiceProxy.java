package BriveVo;

import android.os.IBinder;

/**
 * Binder proxy of a Google Play services location service, as LocationManagerClient creates it
 * for the service binder; kind says which service interface it stands for (2: the location
 * manager service).
 */
public final class LocationServiceProxy extends RemoteProxy {
    public final int kind;

    public LocationServiceProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor);
        this.kind = kind;
    }
}
