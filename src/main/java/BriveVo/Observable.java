package BriveVo;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Listeners are added and removed as LifecycleListener instances.
 */
public interface Observable {
    void addListener(LifecycleListener lifecycle);

    void removeListener(LifecycleListener lifecycle);
}
