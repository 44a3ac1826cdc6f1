// Stand-in for the Mobile Ads SDK internal "rewarded video started" event (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public final class RewardStartEvent {
    public static final RewardStartEvent INSTANCE = new RewardStartEvent();

    private RewardStartEvent() {
    }
}
