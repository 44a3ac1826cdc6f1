package BriveVo;

/**
 * A festival on a fixed (solar or lunar) month and day, observed since sinceYear. yearRanges holds
 * inclusive {start, end} year pairs in which the day is a day off.
 */
public final class FestivalRule {
    public final String name;
    public final int month;
    public final int day;
    public final int sinceYear;
    public final int[] yearRanges;

    public FestivalRule(String name, int month, int day, int sinceYear, int[] yearRanges) {
        this.name = name;
        this.month = month;
        this.day = day;
        this.sinceYear = sinceYear;
        this.yearRanges = yearRanges;
    }
}
