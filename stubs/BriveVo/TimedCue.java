// Stand-in for the Mobile Ads SDK internal cue-with-times of its bundled media player's WebVTT subtitles (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no subtitle is shown).
package BriveVo;

/** A caption cue shown from startTime up to (not including) endTime. */
public class TimedCue {
    public final CaptionCue cue;
    public final long startTime;
    public final long endTime;

    public TimedCue(CaptionCue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
