// Stand-in for the Mobile Ads SDK internal ad impression listener interface (not rebuilt: the SDK is not served; only the member its implementers share; no ad ever fills).
package BriveVo;

public interface AdImpressionListener {
    void onAdImpression();
}
