/*
 * Marker type: a Glide LifecycleListener with no members of its own.
 */
package BriveVo;

public interface WeatherSource extends com.bumptech.glide.manager.LifecycleListener {
}
