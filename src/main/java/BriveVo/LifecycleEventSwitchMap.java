package BriveVo;

// Maps lifecycle events to the case numbers of a switch.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$BriveVo$LifecycleEvent = new int[LifecycleEvent.values().length];

    static {
        // Each entry is guarded on its own, so a missing constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$BriveVo$LifecycleEvent[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$BriveVo$LifecycleEvent[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
