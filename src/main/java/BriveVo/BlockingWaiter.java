package BriveVo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets one thread wait for a WaitResult that another thread delivers (TaskRunnable6 kind 7 posts
 * the delivery). Only the first completion counts.
 */
public final class BlockingWaiter {
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile WaitResult result;

    public void complete(WaitResult result) {
        synchronized (this) {
            if (this.latch.getCount() == 0) {
                return;
            }
            this.result = result;
        }
        this.latch.countDown();
    }

    /** The delivered result, or null when none arrived within the timeout. */
    public WaitResult await(long timeout, TimeUnit unit) throws InterruptedException {
        return this.latch.await(timeout, unit) ? this.result : null;
    }
}
