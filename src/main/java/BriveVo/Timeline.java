/*
 * Abstract list of windows, each spanning a run of periods, which subclasses fill through index
 * lookups into caller-supplied scratch objects. The base class derives navigation from those
 * lookups: next and previous windows under a repeat mode, the next period across window
 * boundaries, and a period uid with position for a window position. equals and hashCode walk every
 * window, every period and the traversal order.
 */
package BriveVo;

import android.util.Pair;

public abstract class Timeline {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    public abstract TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z);

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int i);

    public abstract TimelineWindow getWindow(int i, TimelineWindow window, long j);

    public abstract int getWindowCount();

    /**
     * Mode 0 stops after the last window, mode 1 repeats the same one and mode 2 wraps to the
     * first; with 3 windows and i=2 they give -1, 2 and 0. Any other mode is reported and yields
     * 0.
     */
    public int getNextWindowIndex(int i, int i2, boolean z) {
        if (i2 == 0) {
            if (i == getLastWindowIndex(z)) {
                return -1;
            }
            return i + 1;
        } else if (i2 == 1) {
            return i;
        } else {
            if (i2 == 2) {
                if (i != getLastWindowIndex(z)) {
                    return i + 1;
                }
                return getFirstWindowIndex(z);
            }
            ErrorReporter2.reportError();
            return 0;
        }
    }

    /**
     * Never wraps: the first window returns -1.
     */
    public int getPreviousWindowIndex(int i) {
        if (i == getFirstWindowIndex(false)) {
            return -1;
        }
        return i - 1;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * The flag is unused here; an empty timeline gives -1.
     */
    public int getLastWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    public int getFirstWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public TimelinePeriod getPeriodByUid(Object obj, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(obj), period, true);
    }

    public abstract int getIndexOfPeriod(Object obj);

    /**
     * Stays inside the window until its last period, then jumps to the first period of the next
     * window. Example: window 0 holds periods 0-1 and window 1 holds 2-3; i=1 gives 2, and i=3
     * gives -1 under mode 0 but 0 under mode 2.
     */
    public final int getNextPeriodIndex(int i, TimelinePeriod period, TimelineWindow window, int i2, boolean z) {
        int i3 = getPeriod(i, period, false).windowIndex;
        if (getWindow(i3, window, 0).lastPeriodIndex != i) {
            return i + 1;
        }
        int nextWindowIndex = getNextWindowIndex(i3, i2, z);
        if (nextWindowIndex == -1) {
            return -1;
        }
        return getWindow(nextWindowIndex, window, 0).firstPeriodIndex;
    }

    public final Pair getPeriodPosition(TimelineWindow window, TimelinePeriod period, int i, long windowPositionUs) {
        Pair pair = getPeriodPositionUs(window, period, i, windowPositionUs, 0);
        pair.getClass();
        return pair;
    }

    /**
     * Rejects an out-of-range window index before loading the window; an unset position is treated
     * as the window start.
     */
    public final Pair getPeriodPositionUs(TimelineWindow window, TimelinePeriod period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        IndexChecks.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        // -9223372036854775807L marks an unset time.
        if (windowPositionUs == -9223372036854775807L) {
            window.getClass();
            windowPositionUs = 0;
        }
        int i = window.firstPeriodIndex;
        getPeriod(i, period, false);
        while (i < window.lastPeriodIndex) {
            period.getClass();
            if (windowPositionUs == 0) {
                break;
            }
            int next = i + 1;
            getPeriod(next, period, false).getClass();
            if (windowPositionUs < 0) {
                break;
            }
            i = next;
        }
        // Reloaded with true so that uid is available.
        getPeriod(i, period, true);
        period.getClass();
        long durationUs = period.durationUs;
        Object uid = period.uid;
        uid.getClass();
        // A known duration caps the position at one microsecond before the end, and the result is
        // never negative: duration 5,000,000 and position 7,000,000 give 4,999,999.
        return Pair.create(uid, Math.max(0, durationUs != -9223372036854775807L ? Math.min(windowPositionUs, durationUs - 1) : windowPositionUs));
    }

    /**
     * Two timelines match when the counts, every window and period pair, the first and last
     * indices and the mode-0 traversal order all agree; four scratch objects are reused across the
     * lookups.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline)) {
            return false;
        }
        Timeline other = (Timeline) obj;
        if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        TimelineWindow window = new TimelineWindow();
        TimelinePeriod period = new TimelinePeriod();
        TimelineWindow otherWindow = new TimelineWindow();
        TimelinePeriod otherPeriod = new TimelinePeriod();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window, 0).equals(other.getWindow(i, otherWindow, 0))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            if (!getPeriod(i2, period, true).equals(other.getPeriod(i2, otherPeriod, true))) {
                return false;
            }
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        if (firstWindowIndex != other.getFirstWindowIndex(true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(true);
        if (lastWindowIndex != other.getLastWindowIndex(true)) {
            return false;
        }
        // An empty timeline has -1 at both ends, so this loop is skipped.
        while (firstWindowIndex != lastWindowIndex) {
            int next = getNextWindowIndex(firstWindowIndex, 0, true);
            if (next != other.getNextWindowIndex(firstWindowIndex, 0, true)) {
                return false;
            }
            firstWindowIndex = next;
        }
        return true;
    }

    /**
     * Folds the window count, windows, period count, periods and mode-0 traversal indices with
     * factor 31. An empty timeline gives (0+217)*31+0 = 6727, since the last loop starts at -1.
     */
    @Override
    public final int hashCode() {
        TimelineWindow window = new TimelineWindow();
        TimelinePeriod period = new TimelinePeriod();
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, window, 0).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        // Ends when mode 0 returns -1 after the last window.
        while (firstWindowIndex != -1) {
            int next = getNextWindowIndex(firstWindowIndex, 0, true);
            periodCount = (periodCount * 31) + firstWindowIndex;
            firstWindowIndex = next;
        }
        return periodCount;
    }

    static {
        String num = Integer.toString(0, 36);
        String num2 = Integer.toString(1, 36);
        String num3 = Integer.toString(2, 36);
        String num4 = Integer.toString(3, 36);
    }
}
