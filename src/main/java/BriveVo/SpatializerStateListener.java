package BriveVo;

import android.media.Spatializer;

/**
 * Listens to the device spatializer for ReloadController (kind 13): whenever spatial audio is
 * turned on or off, or becomes available or unavailable, the given runnable re-checks what depends
 * on it.
 */
public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final ReloadController owner;
    public final Runnable onChange;

    public SpatializerStateListener(ReloadController owner, Runnable onChange) {
        this.owner = owner;
        this.onChange = onChange;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        this.onChange.run();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        this.onChange.run();
    }
}
