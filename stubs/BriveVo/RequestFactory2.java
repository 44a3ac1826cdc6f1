// Stand-in for the Mobile Ads SDK internal listening executor ad requests are submitted to (not rebuilt: play-services-ads internals are not served; only the member called).
package BriveVo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RequestFactory2 {
    public final Executor executor;

    public RequestFactory2(Executor executor) {
        this.executor = executor;
    }

    /** Runs callable on the executor; the result completes with its value or its exception. */
    public AdResult submit(Callable callable) {
        return FeatureFlags.submitCallable(callable, this.executor);
    }
}
