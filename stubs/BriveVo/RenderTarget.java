// Stand-in for the Mobile Ads SDK internal holder of the executor its background ad work runs on (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;

public class RenderTarget {
    /** Where the SDK's background work (database, pings, web views) runs. */
    public Executor executor = TaskExecutors.BACKGROUND;
}
