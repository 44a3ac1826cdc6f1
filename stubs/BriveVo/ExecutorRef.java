// Stand-in for the Mobile Ads SDK internal listening executor of its background work (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Executor;

/** The executor ad tasks run their listeners and retries on. */
public interface ExecutorRef extends Executor {
}
