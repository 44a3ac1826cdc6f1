// Stand-in for the Mobile Ads SDK internal app open load result listener (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Told when an app open ad load ends without an ad. */
public interface LoadResultListener {
    void onFailure(Throwable error);
}
