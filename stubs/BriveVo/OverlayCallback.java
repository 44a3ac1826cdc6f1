// Stand-in for the Mobile Ads SDK internal callback of an ad overlay (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface OverlayCallback {
}
