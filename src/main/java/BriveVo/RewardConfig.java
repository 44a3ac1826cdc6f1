package BriveVo;

/**
 * Settings of one rewarded-ad place, built from its unit file (RewardedAdController.buildConfig):
 * the AdMob unit to load, the earn cooldown, the ad-free time granted per watch and its cap, the
 * heart rules, the store card HTML and, when the rules come from another unit, that unit's key.
 */
public final class RewardConfig {
    public final boolean disabled;
    public final String adUnitId;
    public final long earnCooldownSec;
    public final long grantSec;
    public final long maxAdFreeSec;
    public final HeartsState hearts;
    public final String cardHtml;
    public final String licensedCardHtml;
    public final Integer version;
    /** Key of the controller whose reward rules (and grant times) apply; null for this one. */
    public final String rulesFrom;

    public RewardConfig(boolean disabled, String adUnitId, long earnCooldownSec, long grantSec, long maxAdFreeSec,
            HeartsState hearts, String cardHtml, String licensedCardHtml, Integer version, String rulesFrom) {
        this.disabled = disabled;
        this.adUnitId = adUnitId;
        this.earnCooldownSec = earnCooldownSec;
        this.grantSec = grantSec;
        this.maxAdFreeSec = maxAdFreeSec;
        this.hearts = hearts;
        this.cardHtml = cardHtml;
        this.licensedCardHtml = licensedCardHtml;
        this.version = version;
        this.rulesFrom = rulesFrom;
    }
}
