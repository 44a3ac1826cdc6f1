// Stand-in for the Mobile Ads SDK internal rewarded-ad configuration (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

/** What the server set for one rewarded ad: its reward (or null), and the custom data and user id for server-side verification. */
public final class RewardedAdConfig {
    public final zzcct reward;
    public final String customData;
    public final String userId;

    public RewardedAdConfig(zzcct reward, String customData, String userId) {
        this.reward = reward;
        this.customData = customData;
        this.userId = userId;
    }
}
