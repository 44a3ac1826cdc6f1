package BriveVo;

/**
 * A task listener registered for an activity (TaskOnStopFragment): told when the activity stops,
 * so it stops delivering results to it.
 */
public interface LifecycleCallback2 {
    void notifyStopped();
}
