package BriveVo;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Works out, off the main thread, which location guide page 0 of the home pager shows, and hands
 * the status to HomeLocationFragment.applyLocationState on the main thread (TaskRunnable5 kind 11).
 */
public final class LocationGuideTask implements Runnable {
    public final HomeLocationFragment fragment;
    public final MainActivity activity;
    public final boolean detecting;
    public final int kind;

    public LocationGuideTask(HomeLocationFragment fragment, MainActivity activity, boolean detecting, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.detecting = detecting;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LocationStatus status;
        // Permission first, then the system switch, then a search in progress; after that a
        // stored GPS town shows its weather (stale) and anything else is a failed fix.
        if (!MiscUtils.hasLocationPermission(activity)) {
            status = LocationStatus.NO_PERMISSION;
        } else if (!LocationManagerCompat.isLocationEnabled((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))) {
            status = LocationStatus.LOCATION_DISABLED;
        } else if (detecting) {
            status = LocationStatus.LOCATING;
        } else {
            String stored;
            try {
                stored = PrefsStore.getInstance(activity.getApplicationContext(), "last_gps_town").getString("town_id", "");
            } catch (Exception e) {
                stored = null;
            }
            status = stored != null && !stored.isEmpty() ? LocationStatus.GPS_STALE : LocationStatus.GPS_FAILURE;
        }
        AppUtil.runOnSecondaryExecutor(new TaskRunnable5(fragment, 11, status), "HomeLocationPagerView.updateLocationGuide");
    }
}
