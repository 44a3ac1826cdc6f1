package BriveVo;

/**
 * A view that follows its host's lifecycle: onResume runs when the host comes back to the front.
 */
public interface LifecycleCallback extends Marker2 {
    void onResume();
}
