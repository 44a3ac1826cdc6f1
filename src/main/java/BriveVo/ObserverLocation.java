package BriveVo;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * One instant for the sun and moon calculations: the calendar it was taken from and its modified
 * Julian date (MJD, days since 1858-11-17 00:00 UT).
 */
public final class ObserverLocation {
    public final Calendar calendar;
    public final double modifiedJulianDate;

    public ObserverLocation(Calendar calendar) {
        this.calendar = calendar;
        // 1970-01-01 00:00 UT is MJD 40587.
        this.modifiedJulianDate = calendar.getTimeInMillis() / 8.64E07 + 40587.0;
    }

    public static ObserverLocation of(Date date, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTime(date);
        return new ObserverLocation(calendar);
    }

    /**
     * Greenwich mean sidereal time in radians, 0..2π.
     */
    public double greenwichSiderealTime() {
        double daysSinceJ2000 = this.modifiedJulianDate - 51544.5;
        double degrees = (280.46061837 + 360.98564736629 * daysSinceJ2000) % 360.0;
        if (degrees < 0.0) {
            degrees += 360.0;
        }
        return Math.toRadians(degrees);
    }
}
