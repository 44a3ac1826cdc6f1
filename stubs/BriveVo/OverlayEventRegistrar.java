// Stand-in for the Mobile Ads SDK internal registrar of an ad WebView's overlay event handlers (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public interface OverlayEventRegistrar {
    void register(AdViewHost host, boolean rewarded, AudioSettings audioSettings, OverlayCallback callback);
}
