package BriveVo;

import android.content.Context;
import android.content.ServiceConnection;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Receives one result for the object it was built for; kind selects what the result means and
 * target must be the type that kind casts it to.
 * Kind 3: the air-quality screen's item builder, which keeps its list holder in holder.
 * Kind 7: the install-referrer setup result of an InstallReferrerFetcher (target).
 * Kind 9: the town the GPS detection found for the main screen (target: its ActivityHolder).
 */
public final class DataLoader {
    public final int kind;
    public final Object target;
    /** Kind 3: the holder the built items are published through. */
    public Object holder;

    public DataLoader(int kind) {
        this(kind, null);
    }

    public DataLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7: code is the referrer setup result (0 ready, 1 binding refused, 2 no usable Play
     * Store, 3 not ready or already closed, 4 security error). Each result is logged once; on
     * anything but 0 the half-open connection is dropped, since no referrer will come.
     */
    public final void deliver(int code) {
        InstallReferrerFetcher fetcher = (InstallReferrerFetcher) target;
        Analytics.logEvent("install_referrer_setup", "main", "result", String.valueOf(code));
        if (code != 0) {
            InstallReferrerState state = fetcher.state;
            if (state != null && state.connection != null) {
                try {
                    ((Context) state.context).unbindService((ServiceConnection) state.connection);
                } catch (IllegalArgumentException e) {
                    // Not bound: nothing to release.
                }
                state.connection = null;
            }
        }
    }

    /**
     * Kind 9: townId is the town the GPS detection found; null means nothing was found and the
     * current town stays. A found town becomes the current one (selectTown skips it when it is
     * already current).
     */
    public final void deliver(Object townId) {
        MainActivity activity = (MainActivity) ((ActivityHolder) target).activity;
        if (activity == null || activity.isFinishing() || !(townId instanceof String)) {
            return;
        }
        activity.selectTown((String) townId, false);
    }
}
