// Stand-in for the Mobile Ads SDK internal tracker of preloaded-ad polls (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the polls of one preloaded ad that were tracked. */
public final class PreloadTracker {
    public final AtomicInteger tracked = new AtomicInteger();

    public void track() {
        tracked.incrementAndGet();
    }
}
