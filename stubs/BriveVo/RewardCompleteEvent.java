// Stand-in for the Mobile Ads SDK internal "rewarded video completed" event (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public final class RewardCompleteEvent {
    public static final RewardCompleteEvent INSTANCE = new RewardCompleteEvent();

    private RewardCompleteEvent() {
    }
}
