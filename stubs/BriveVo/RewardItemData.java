// Stand-in for the Mobile Ads SDK internal reward item (not rebuilt: play-services-ads is not served; no ad ever fills, so no reward is ever granted).
package BriveVo;

/** A reward's type and amount. */
public final class RewardItemData {
    public final String type;
    public final int amount;

    public RewardItemData(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
