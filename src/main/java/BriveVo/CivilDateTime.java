package BriveVo;

/**
 * A civil (Gregorian) date and time of day, as turned out of a Julian day: month 1..12, day of
 * month, hour, minute, second and millisecond.
 */
public final class CivilDateTime {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    public final int millisecond;

    public CivilDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
    }
}
