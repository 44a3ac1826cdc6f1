package BriveVo;

/**
 * Listeners are added and removed as LifecycleComponent instances.
 */
public interface Observable {
    void addListener(LifecycleComponent lifecycle);

    void removeListener(LifecycleComponent lifecycle);
}
