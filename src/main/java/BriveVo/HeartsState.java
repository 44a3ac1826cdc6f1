package BriveVo;

/**
 * Heart rules of the rewarded ad: each watch earns rewardPerWatch hearts, a watch counts for
 * windowLength ms, and the total is capped at maxReward (RewardStore.computeReward).
 */
public final class HeartsState {
    public final long maxReward;
    public final double rewardPerWatch;
    public final long windowLength;

    public HeartsState(long maxReward, double rewardPerWatch, long windowLength) {
        this.maxReward = maxReward;
        this.rewardPerWatch = rewardPerWatch;
        this.windowLength = windowLength;
    }
}
