// Stand-in for the Mobile Ads SDK internal task that sends one ping (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.Callable;

public final class PingTask implements Callable {
    public final Refreshable owner;
    public final String url;
    public final int kind;

    public PingTask(Refreshable owner, String url, int kind) {
        this.owner = owner;
        this.url = url;
        this.kind = kind;
    }

    /** The ping's outcome (a util.client.zzt). */
    @Override
    public Object call() {
        return owner.fetchAdResponse(url);
    }
}
