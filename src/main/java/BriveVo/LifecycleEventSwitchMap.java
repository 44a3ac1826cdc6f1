/*
 * Precomputes a table from Lifecycle.Event ordinals to switch case numbers: ON_START gives 1,
 * ON_STOP gives 2, and every other event stays 0.
 */
package BriveVo;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case numbers of a switch.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$BriveVo$LifecycleEvent = new int[Lifecycle.Event.values().length];

    static {
        try {
            $SwitchMap$BriveVo$LifecycleEvent[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$BriveVo$LifecycleEvent[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
