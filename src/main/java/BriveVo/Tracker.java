package BriveVo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of the "ads shown" state (purchase or rewarded ad-free time). Pages whose content
 * depends on it (SDUI menus with entitlement filters, the EEW guide banner, the video list, the
 * UVI screen) register while they are shown and are told when the state changes.
 */
public final class Tracker {
    public static final CopyOnWriteArrayList<DeferredAction2> listeners = new CopyOnWriteArrayList<>();

    /** Whether the ads-shown state is tracked (BackgroundTask2 kinds 13 and 14 switch it). */
    public static volatile boolean enabled = true;

    /** Switches tracking and tells the listeners, whose pages re-read the state. */
    public static void setEnabled(boolean on) {
        enabled = on;
        notifyListeners();
    }

    /** Tells every registered listener that the ads-shown state changed. */
    public static void notifyListeners() {
        for (DeferredAction2 listener : listeners) {
            try {
                listener.execute();
            } catch (Exception e) {
                // One failing page does not keep the others from updating.
            }
        }
    }
}
