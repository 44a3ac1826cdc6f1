// Stand-in for the Mobile Ads SDK internal component set of one playback session of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the member read; no ad ever fills, so no session is built).
package BriveVo;

public class SessionComponents {
    /** Where the session's playback events are dispatched. */
    public PlaybackOutput output;
}
