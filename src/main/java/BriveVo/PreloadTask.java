/*
 * Runs one scheduler step on the executor, with the constructor's argument order choosing the
 * mode. A mode-0 task only logs, while a mode-1 task logs when its count is positive and then asks
 * for an immediate refresh.
 */
package BriveVo;

public final class PreloadTask implements Runnable {
    public final PreloadScheduler scheduler;
    public final PreloadAd item;
    public final int delay;
    public final int mode;

    public PreloadTask(PreloadScheduler scheduler, PreloadAd item, int i) {
        this.mode = 0;
        this.scheduler = scheduler;
        this.item = item;
        this.delay = i;
    }

    public PreloadTask(PreloadScheduler scheduler, int i, PreloadAd item) {
        this.mode = 1;
        this.scheduler = scheduler;
        this.delay = i;
        this.item = item;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        PreloadAd item = this.item;
        // delay is passed straight through as the int argument of logAdPreloadResult and is not
        // used as a time.
        int delay = this.delay;
        PreloadScheduler scheduler = this.scheduler;
        switch (mode) {
            case 0:
                scheduler.logAdPreloadResult(item, delay);
                return;
            default:
                if (delay > 0) {
                    scheduler.logAdPreloadResult(item, delay);
                }
                scheduler.scheduleRefresh(0L);
                return;
        }
    }
}
