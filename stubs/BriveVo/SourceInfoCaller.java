// Stand-in for the Mobile Ads SDK internal caller a playlist registers with a media source to hear of its timeline (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

public class SourceInfoCaller {
    public final RewardedSettingsView playlist;

    public SourceInfoCaller(RewardedSettingsView playlist) {
        this.playlist = playlist;
    }
}
