// Stand-in for the Mobile Ads SDK internal "user earned reward" event (not rebuilt: play-services-ads is not served; no ad ever fills, so no reward is ever granted).
package BriveVo;

/** The reward earned, with the verification custom data and user id, the event code and whether it came from the server. */
public final class RewardedEvent {
    public final RewardItemData reward;
    public final String customData;
    public final String userId;
    public final int code;
    public final boolean serverSide;

    public RewardedEvent(RewardItemData reward, String customData, String userId, int code, boolean serverSide) {
        this.reward = reward;
        this.customData = customData;
        this.userId = userId;
        this.code = code;
        this.serverSide = serverSide;
    }
}
