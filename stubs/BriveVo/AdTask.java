// Stand-in for the Mobile Ads SDK internal task of one ad load (not rebuilt: play-services-ads internals are not served; only the members used so far; no ad ever fills).
package BriveVo;

public class AdTask implements Runnable {
    /** Set once the load this task stands for has ended. */
    public volatile boolean finished;
    public final int kind;
    public final Object[] args;

    public AdTask() {
        this.kind = 0;
        this.args = new Object[0];
    }

    /** Kind 9: a request (c) to the ad cache service client (b) whose result goes to the future (d). */
    public AdTask(int kind, Object a, Object b, Object c, Object d, boolean flag) {
        this.kind = kind;
        this.args = new Object[] {a, b, c, d};
    }

    /** A load of the ad format (descriptor) under its request config for one ad unit. */
    public AdTask(AdDescriptor descriptor, AdRequestConfig2 config, String adUnitId) {
        this.kind = 0;
        this.args = new Object[] {descriptor, config, adUnitId};
    }

    @Override
    public void run() {
        if (kind == 9) {
            // Without the SDK the cache service never answers: the request fails at once.
            ((SettableResultFuture) args[3]).setException(new java.io.IOException("Ad cache service unavailable"));
        }
        finished = true;
    }
}
