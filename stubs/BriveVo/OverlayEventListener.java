// Stand-in for the Mobile Ads SDK internal listener of ad overlay events (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface OverlayEventListener {
}
