// Stand-in for the Mobile Ads SDK internal background step of its web view and ping machinery (not rebuilt: play-services-ads is not served; no ad ever fills, so no ping is ever queued and no ad web view is prepared).
package BriveVo;

/**
 * One background step chosen by kind. Kind 15: the offline ping database (a) is open, with its
 * statement (b) and ping client (c); kind 12: the ad web view warm-up for a context. Without the
 * SDK no ping is queued and no ad web view is used, so a step has nothing to do.
 */
public class WebTextRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public final boolean flag;

    public WebTextRunnable(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Nothing is queued for the SDK in this build (see the class comment).
    }
}
