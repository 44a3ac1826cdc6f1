package BriveVo;

/**
 * Posted on the countdown handler (kind 0, the only kind used): makes deadline the EEW countdown's
 * target and (re)starts its once-a-second tick, which also sets the live flag.
 */
public final class IndexedDeadlineTask implements Runnable {
    public final long deadline;
    public final int kind;

    public IndexedDeadlineTask(long deadline, int kind) {
        this.deadline = deadline;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EewCountdown.deadlineMillis = deadline;
        // Removed first so a running tick is not doubled.
        EewCountdown.handler.removeCallbacks(EewCountdown.tickRunnable);
        EewCountdown.tickRunnable.run();
    }
}
