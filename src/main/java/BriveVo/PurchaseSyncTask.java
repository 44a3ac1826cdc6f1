package BriveVo;

import com.drameto.ads.RewardedAdController;

/**
 * State of one rewarded-ad show, shared by its full-screen and reward callbacks. The arrays are
 * single-element holders so every callback sees the others' writes.
 */
public final class PurchaseSyncTask {
    public final int kind;
    public RewardedAdController controller;
    public RewardConfig config;
    /** Response id of the shown ad (the controller's pendingId). */
    public String responseId;
    public BooleanPairListener listener;
    /** [0]: the reward was earned. */
    public boolean[] earned;
    /** [0]: wall-clock time the reward was earned. */
    public long[] earnedAt;
    /** [0]: the ad was shown full screen. */
    public boolean[] shown;
    /** [0]: elapsed realtime the ad was shown, 0 before. */
    public final long[] shownAt = {0L};

    public PurchaseSyncTask(int kind) {
        this.kind = kind;
    }
}
