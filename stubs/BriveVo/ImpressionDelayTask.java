// Stand-in for the Mobile Ads SDK internal timer task of a delayed impression (not rebuilt: the SDK is not served; no ad ever fills, so it is never scheduled).
package BriveVo;

/**
 * Runs when an AdLoadWatchdog's impression delay has passed: unless the load failed or was
 * settled first, the load counts as successful (TRUE), which lets the watchdog's listener report
 * the impression.
 */
public class ImpressionDelayTask implements Runnable {
    public final AdLoadWatchdog owner;

    public ImpressionDelayTask(AdLoadWatchdog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (this.owner) {
            if (!this.owner.resultFuture.isDone()) {
                this.owner.resultFuture.set(Boolean.TRUE);
            }
        }
    }
}
