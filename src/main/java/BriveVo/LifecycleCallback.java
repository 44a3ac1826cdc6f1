package BriveVo;

/**
 * Marker interface with no members beyond Marker2.
 */
public interface LifecycleCallback extends Marker2 {
}
