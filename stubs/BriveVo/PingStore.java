// Stand-in for the Mobile Ads SDK internal store of pings kept to be sent later (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.ArrayList;

public final class PingStore {
    public final ArrayList records = new ArrayList();

    /** Runs a store task; without the SDK's database the records stay in memory. */
    public synchronized void enqueue(Runnable task) {
        task.run();
    }
}
