// Stand-in for the Mobile Ads SDK internal ad-request pipeline that retries a failed request (not rebuilt: play-services-ads internals are not served; only the members read; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;

public class ResponseErrorHandler {
    /** Yields the SessionCache sessions are built from. */
    public InstanceProvider provider;
    /** Executor the follow-up steps run on. */
    public Executor config;
}
