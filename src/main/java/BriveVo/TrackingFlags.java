package BriveVo;

import com.google.android.gms.ads.internal.client.FlagKey;

/**
 * Flag of the ad load tracking: on, a load's outcome goes through its LoadTracker; off, through
 * the loader's reporter.
 */
public final class TrackingFlags {
    public static final FlagKey enabled = new FlagKey("gads:load_tracking:enabled", Boolean.FALSE);

    private TrackingFlags() {
    }
}
