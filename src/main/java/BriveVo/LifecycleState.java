/*
 * Five lifecycle states, declared from DESTROYED up to RESUMED, so their ordinal order follows
 * that sequence.
 */
package BriveVo;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    private LifecycleState() {
    }
}
