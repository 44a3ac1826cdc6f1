package BriveVo;

import java.util.Date;

/**
 * Sun statistics of one year: per-month average rise and set second of day (-1 for a month with
 * no counted day), and the longest and shortest day with their lengths in milliseconds.
 */
public final class DayStats {
    public final int[] averageRise;
    public final int[] averageSet;
    public final Date longestDay;
    public final long longestMillis;
    public final Date shortestDay;
    public final long shortestMillis;

    public DayStats(int[] averageRise, int[] averageSet, Date longestDay, long longestMillis, Date shortestDay, long shortestMillis) {
        this.averageRise = averageRise;
        this.averageSet = averageSet;
        this.longestDay = longestDay;
        this.longestMillis = longestMillis;
        this.shortestDay = shortestDay;
        this.shortestMillis = shortestMillis;
    }
}
