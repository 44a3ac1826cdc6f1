// Stand-in for the Mobile Ads SDK internal marker of an ad loader's per-format load parameters (not rebuilt: the SDK is not served; it has no members; no ad ever fills).
package BriveVo;

/**
 * What an ad loader's loadAd receives as its per-format parameters (RewardedAdRequest,
 * AppOpenAdRequest). Distinct from AdRequestParams, which is a WorkManager WorkRequest.
 */
public interface AdLoadParams {
}
