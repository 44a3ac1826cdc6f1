// Stand-in for the Mobile Ads SDK internal timer that closes a shown app open ad after its delay (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * One scheduled close of a shown ad: the task, its deadline (elapsed realtime, ms) and its future.
 * AppOpenAdImpl.zzh sets the three together under this object's lock.
 */
public final class AdRefreshTimer {
    public final ScheduledExecutorService executor;
    public final Clock clock;
    public Runnable task;
    public long deadline;
    public ScheduledFuture scheduledFuture;

    public AdRefreshTimer(ScheduledExecutorService executor, Clock clock) {
        this.executor = executor;
        this.clock = clock;
    }
}
