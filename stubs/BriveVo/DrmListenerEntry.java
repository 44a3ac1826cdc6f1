// Stand-in for the Mobile Ads SDK internal entry of a DRM event listener (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

public class DrmListenerEntry {
    public final ItemEventForwarder listener;

    public DrmListenerEntry(ItemEventForwarder listener) {
        this.listener = listener;
    }
}
