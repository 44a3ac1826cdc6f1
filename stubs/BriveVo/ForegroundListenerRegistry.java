// Stand-in for the Mobile Ads SDK internal registry of listeners told when the app goes to the background and back (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners (such as an app open ad's auto-close timer) that follow the app's foreground state. */
public final class ForegroundListenerRegistry {
    public static final ForegroundListenerRegistry INSTANCE = new ForegroundListenerRegistry();

    public final Set listeners = new CopyOnWriteArraySet();

    /** Starts telling listener about foreground changes. */
    public void register(Object listener) {
        listeners.add(listener);
    }

    /** Stops telling listener about foreground changes; unknown listeners are ignored. */
    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
