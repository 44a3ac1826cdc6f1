package BriveVo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a task for a caller that waits on a latch (kind 2: UpgradeMigration.runAndAwait): ran is
 * set only when the task finished without throwing, and the latch opens either way, so the waiter
 * never hangs on a failed task.
 */
public final class TaskWithLatch implements Runnable {
    public final int kind;
    public final Runnable task;
    public final AtomicBoolean ran;
    public final CountDownLatch latch;

    public TaskWithLatch(int kind, Runnable task, AtomicBoolean ran, CountDownLatch latch) {
        this.kind = kind;
        this.task = task;
        this.ran = ran;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            task.run();
            ran.set(true);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("UpgradeMigration：背景步驟失敗", e);
        } finally {
            latch.countDown();
        }
    }
}
