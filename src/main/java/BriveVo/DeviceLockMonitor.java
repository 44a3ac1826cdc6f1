/*
 * Singleton that records two lock flags and, when their combined state (either flag set) flips,
 * sends "locked" or "unlocked" to each registered session whose view still exists. For example,
 * starting from both false, a call with (true, false) sends "locked"; a following call with (true,
 * true) sends nothing but still stores both flags.
 */
package BriveVo;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class DeviceLockMonitor {
    public boolean deviceLocked;
    public WeakReference listenerRef;
    public boolean screenLocked;
    public static final DeviceLockMonitor instance = new DeviceLockMonitor();

    public DeviceLockMonitor() {
        this.deviceLocked = false;
        this.screenLocked = false;
    }

    public final void updateDeviceLockState(boolean z, boolean z2) {
        if ((z2 || z) != (this.screenLocked || this.deviceLocked)) {
            Iterator it = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator();
            while (it.hasNext()) {
                SessionEntry entry = (SessionEntry) it.next();
                TrackedSession session = entry.session;
                int i = (z2 || z) ? 1 : 0;
                if (session.viewRef.get() != null) {
                    String name = 1 != i ? "unlocked" : "locked";
                    ScriptBridge.INSTANCE.invoke(session.getTarget(), "setDeviceLockState", name);
                }
            }
        }
        // Both flags are stored even when nothing was sent.
        this.deviceLocked = z;
        this.screenLocked = z2;
    }
}
