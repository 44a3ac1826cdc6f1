package BriveVo;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Location events of the favourites panel, handled by its host screen. Kind 5: the main screen,
 * reached through its activity holder.
 */
public final class LocationEventHandler implements LocationEventListener {
    /** Request code of the location permission request. */
    public static final int REQUEST_LOCATION = 1001;

    public final int kind;
    public final ActivityHolder holder;

    public LocationEventHandler(int kind, ActivityHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Asks for the fine and coarse location permissions; once granted, the screen's next resume
     * starts GPS detection.
     */
    @Override
    public final void requestLocationPermission() {
        Activity activity = (Activity) holder.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_LOCATION);
    }
}
