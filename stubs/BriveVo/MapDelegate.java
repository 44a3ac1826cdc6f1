// Stand-in for the Maps SDK internal map delegate whose listener calls the copied map code makes by binder (not rebuilt: the SDK's internals are not served; nothing builds it, so no call is made).
package BriveVo;

import android.os.RemoteException;

import java.util.HashSet;

/**
 * The remote map a listener is set on: its binder (transactions by code) and the listeners it
 * keeps while they are being installed (register, then activate, then release once installed).
 */
public class MapDelegate {
    public final RemoteBinderProxy binder;
    public final HashSet<Object> registered = new HashSet<>();
    /** The listener being installed; null when none. */
    public Object active;

    public MapDelegate(RemoteBinderProxy binder) {
        this.binder = binder;
    }

    public void register(Object listener) {
        registered.add(listener);
    }

    public void activate(Object listener) throws RemoteException {
        active = listener;
    }

    public void release(Object listener) throws RemoteException {
        registered.remove(listener);
        if (active == listener) {
            active = null;
        }
    }
}
