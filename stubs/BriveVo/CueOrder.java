// Stand-in for the Mobile Ads SDK internal cue ordering of its bundled media player's WebVTT subtitles (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no subtitle is shown).
package BriveVo;

import java.util.Comparator;

/** DEFAULT orders timed cues by start time, earliest first. */
public final class CueOrder {
    public static final Comparator<Object> DEFAULT = (a, b) -> Long.compare(((TimedCue) a).startTime, ((TimedCue) b).startTime);

    private CueOrder() {
    }
}
