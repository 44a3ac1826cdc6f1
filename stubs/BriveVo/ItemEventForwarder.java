// Stand-in for the Mobile Ads SDK internal forwarder of one playlist item's media and DRM events to the playlist (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

public class ItemEventForwarder {
    public final RewardedSettingsView playlist;
    public final ListItem item;

    public ItemEventForwarder(RewardedSettingsView playlist, ListItem item) {
        this.playlist = playlist;
        this.item = item;
    }
}
