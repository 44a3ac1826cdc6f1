package BriveVo;

import java.util.List;

/**
 * Cues with their timing: shown from startTimeUs for durationUs (a subtitle's cues between two of
 * its event times).
 */
public final class TimedCues {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
