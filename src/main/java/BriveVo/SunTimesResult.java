package BriveVo;

import java.util.Date;

/**
 * Sun rise, set, noon and nadir found by {@link CalendarBuilder} within its search window; a
 * missing event is null (the sun stays above or below the horizon angle).
 */
public final class SunTimesResult {
    public final Date rise;
    public final Date set;
    public final Date noon;
    public final Date nadir;
    public final boolean alwaysUp;
    public final boolean alwaysDown;

    public SunTimesResult(Date rise, Date set, Date noon, Date nadir, boolean alwaysUp, boolean alwaysDown) {
        this.rise = rise;
        this.set = set;
        this.noon = noon;
        this.nadir = nadir;
        this.alwaysUp = alwaysUp;
        this.alwaysDown = alwaysDown;
    }

    @Override
    public String toString() {
        return "SunTimes[rise=" + rise + ", set=" + set + ", noon=" + noon + ", nadir=" + nadir + ", alwaysUp=" + alwaysUp + ", alwaysDown=" + alwaysDown + "]";
    }
}
