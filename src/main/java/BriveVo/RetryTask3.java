/*
 * Runs one refill pass of the scheduler. Modes 0 to 3, which scheduleRefresh and refillCache pass
 * in, behave the same; any other mode first clears stopped so the pass is not skipped.
 */
package BriveVo;

public final class RetryTask3 implements Runnable {
    public final PreloadScheduler scheduler;
    public final int mode;

    public RetryTask3(PreloadScheduler scheduler, int i) {
        this.mode = i;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.scheduler.refillCache();
                break;
            case 1:
                this.scheduler.refillCache();
                break;
            case 2:
                this.scheduler.refillCache();
                break;
            case 3:
                this.scheduler.refillCache();
                break;
            default:
                this.scheduler.stopped.set(false);
                this.scheduler.refillCache();
                break;
        }
    }
}
