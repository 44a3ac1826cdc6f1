package BriveVo;

/**
 * Shared label formatters of the forecast charts.
 */
public final class ChartFormatters {
    /** Whole degrees with a degree sign, e.g. 23.4 gives "23°". */
    public static final DumbbellValueFormatter defaultFormatter = new DumbbellValueFormatter(5);
}
