// Stand-in for the Mobile Ads SDK internal callback a mediation adapter reports a loaded interstitial's events to (not rebuilt: the SDK is not served; no ad ever fills, so none is created).
package BriveVo;

/** Returned to the adapter once its interstitial loaded; kind 15 forwards to the given adapter. */
public class InterstitialCallback {
    public final int kind;
    public final InterstitialAdapter adapter;

    public InterstitialCallback(int kind, InterstitialAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
