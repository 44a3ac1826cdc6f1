// Stand-in for the Mobile Ads SDK internal record of one playback session of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public final class SessionRecord {
    public final int sessionId;

    public SessionRecord(int sessionId) {
        this.sessionId = sessionId;
    }
}
