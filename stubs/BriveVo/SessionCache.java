// Stand-in for the Mobile Ads SDK internal ad-response session cache (not rebuilt: play-services-ads internals are not served; only the members called; no ad ever fills, so every session fails with no fill).
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzefb;

import java.util.LinkedList;

public class SessionCache {
    /** Cached responses, oldest first. */
    public final LinkedList entries = new LinkedList();

    /** The session of one ad request; fails with internal code 3 (no fill). */
    public AdResult buildSession(zzcbv request, int requestId) {
        return FeatureFlags.immediateFailedFuture(new zzefb(3));
    }

    /** The retry session after a failed request; fails with internal code 3 (no fill). */
    public AdResult buildRetrySession(zzcbv request, int requestId) {
        return FeatureFlags.immediateFailedFuture(new zzefb(3));
    }
}
