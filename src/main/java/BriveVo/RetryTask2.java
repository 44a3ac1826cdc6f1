/*
 * Runnable that retries an ad load through the loader. Mode 0 re-posts itself in mode 1 to the
 * loader's executor, and any other mode calls retryAfterDelay with one fewer attempt and the same
 * delay.
 */
package BriveVo;

public final class RetryTask2 implements Runnable {
    public final int mode;
    public final RewardedAdLoader owner;
    public final int attempts;
    public final int delay;

    public RetryTask2(RewardedAdLoader rewardedAdLoader, int i, int i2, int i3) {
        // The constructor's argument order differs from the field order: attempts and delay come
        // first and the mode comes last.
        this.mode = i3;
        this.owner = rewardedAdLoader;
        this.attempts = i;
        this.delay = i2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.delay;
        int i3 = this.attempts;
        RewardedAdLoader rewardedAdLoader = this.owner;
        switch (i) {
            case 0:
                // Hands the retry over to the loader's executor.
                RetryTask2 retryTask2 = new RetryTask2(rewardedAdLoader, i3, i2, 1);
                rewardedAdLoader.executor.execute(retryTask2);
                break;
            default:
                // Decrements before the call, so 3 attempts arrive as 2.
                rewardedAdLoader.retryAfterDelay(i3 - 1, i2);
                break;
        }
    }
}
