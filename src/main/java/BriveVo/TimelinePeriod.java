package BriveVo;

import java.util.Objects;

/**
 * One period of a Timeline: its unique id, the window it belongs to and its duration in
 * microseconds (-9223372036854775807 when unknown). Filled in place by Timeline.getPeriod.
 */
public final class TimelinePeriod {
    public Object uid;
    public int windowIndex;
    public long durationUs = -9223372036854775807L;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelinePeriod)) {
            return false;
        }
        TimelinePeriod other = (TimelinePeriod) obj;
        return windowIndex == other.windowIndex && durationUs == other.durationUs && Objects.equals(uid, other.uid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, windowIndex, durationUs);
    }
}
