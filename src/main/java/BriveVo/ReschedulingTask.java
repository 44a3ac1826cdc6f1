/*
 * Runnable with two modes that runs an ad load on the loader's executor. Mode 0 only posts a mode
 * 1 copy of itself to that executor, and mode 1 or any other mode calls loadAds directly on the
 * current thread.
 */
package BriveVo;

public final class ReschedulingTask implements Runnable {
    public final int mode;
    public final RewardedAdLoader owner;

    public ReschedulingTask(RewardedAdLoader rewardedAdLoader, int i) {
        this.mode = i;
        this.owner = rewardedAdLoader;
    }

    @Override
    public final void run() {
        int i = this.mode;
        RewardedAdLoader rewardedAdLoader = this.owner;
        switch (i) {
            case 0:
                // Hands the load over to the loader's executor.
                ReschedulingTask reschedulingTask = new ReschedulingTask(rewardedAdLoader, 1);
                rewardedAdLoader.executor.execute(reschedulingTask);
                break;
            default:
                rewardedAdLoader.loadAds();
                break;
        }
    }
}
