package BriveVo;

import android.os.IBinder;

/**
 * Empty implementation of {@link ListenerInterface}.
 */
public final class NoOpListener implements ListenerInterface {
    /** A local object: there is no binder behind it. */
    @Override
    public final IBinder asBinder() {
        return null;
    }
}
