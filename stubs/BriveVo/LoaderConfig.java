// Stand-in for the Mobile Ads SDK internal configuration of its ad preloader (not rebuilt: play-services-ads internals are not served; only the constructor called; no ad ever fills).
package BriveVo;

import java.util.concurrent.ScheduledExecutorService;

public class LoaderConfig {
    /** Executor the preloader schedules its retries on. */
    public final ScheduledExecutorService executor;

    public LoaderConfig(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
