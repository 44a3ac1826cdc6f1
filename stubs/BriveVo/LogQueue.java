// Stand-in for the Google Analytics for Firebase (measurement) internal worker queue that keeps log entries for upload (not rebuilt: the measurement SDK is not served; entries run in order on one background thread and nothing is uploaded).
package BriveVo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogQueue {
    public boolean enabled = true;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        worker.execute(task);
    }
}
