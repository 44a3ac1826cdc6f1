package BriveVo;

import java.util.Objects;

/**
 * One window of a Timeline: the first and last period index it spans. Filled in place by
 * Timeline.getWindow.
 */
public final class TimelineWindow {
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineWindow)) {
            return false;
        }
        TimelineWindow other = (TimelineWindow) obj;
        return firstPeriodIndex == other.firstPeriodIndex && lastPeriodIndex == other.lastPeriodIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(firstPeriodIndex, lastPeriodIndex);
    }
}
