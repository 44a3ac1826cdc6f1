package BriveVo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of the "ads shown" state (purchase or rewarded ad-free time). Pages whose content
 * depends on it (SDUI menus with entitlement filters, the EEW guide banner, the video list, the
 * UVI screen) register while they are shown and are told when the state changes.
 */
public final class Tracker {
    public static final CopyOnWriteArrayList<DeferredAction2> listeners = new CopyOnWriteArrayList<>();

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
