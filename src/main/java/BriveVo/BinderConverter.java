package BriveVo;

import android.os.IBinder;

/** Turns a service binder into the interface callers use: the local object or a proxy. */
public interface BinderConverter {
    Object toService(IBinder iBinder);
}
