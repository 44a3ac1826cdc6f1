// Stand-in for the Mobile Ads SDK internal handle of a mediation adapter that loads interstitials (not rebuilt: the SDK is not served; no adapter is ever created).
package BriveVo;

public class InterstitialAdapter {
}
