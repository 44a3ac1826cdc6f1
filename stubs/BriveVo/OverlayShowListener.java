// Stand-in for the Mobile Ads SDK internal listener told when an ad overlay is shown (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface OverlayShowListener {
    void onOverlayShown();
}
