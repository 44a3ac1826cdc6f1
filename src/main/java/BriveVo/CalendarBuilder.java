package BriveVo;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Finds the sun's rise, set, noon and nadir for one place, searching dayLimit days from the
 * calendar's time. The sun position is the low-accuracy series of {@link SolarMath} (about 0.01
 * degree), so times are good to about a minute.
 */
public final class CalendarBuilder {
    // Step of the scan; each crossing is then bisected to one second.
    public static final long SCAN_STEP_MS = 600000L;
    // Sun semi-diameter and the refraction at the horizon, in degrees.
    public static final double SEMI_DIAMETER = 0.2667;
    public static final double HORIZON_REFRACTION = 0.5667;

    public double angle = CalendarField.VISUAL.angle;
    public double position = CalendarField.VISUAL.position;
    public TimeZone timeSource = TimeZone.getDefault();
    public final Calendar calendar = Calendar.getInstance();
    public double latitude;
    public double longitude;
    public int dayLimit = 1;

    public CalendarBuilder at(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    /**
     * Altitude of the sun's centre above the altitude the twilight kind asks for, in degrees:
     * positive while the sun counts as up.
     */
    public double altitudeAboveThreshold(long millis) {
        ObserverLocation instant = ObserverLocation.of(new Date(millis), this.timeSource);
        double jd = instant.modifiedJulianDate + 2400000.5;
        double t = (jd - 2451545.0) / 36525.0;
        double lambda = Math.toRadians(SolarMath.sunLongitude(jd));
        double obliquity = Math.toRadians(23.439291 - 0.0130042 * t);
        double rightAscension = Math.atan2(Math.cos(obliquity) * Math.sin(lambda), Math.cos(lambda));
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(lambda));
        double lat = Math.toRadians(this.latitude);
        double hourAngle = instant.greenwichSiderealTime() + Math.toRadians(this.longitude) - rightAscension;
        double altitude = Math.toDegrees(Math.asin(Math.sin(lat) * Math.sin(declination)
                + Math.cos(lat) * Math.cos(declination) * Math.cos(hourAngle)));
        // The upper limb (position 1) on the refracted horizon is reached while the centre is
        // still 0.8334 degrees below it.
        double threshold = this.angle - this.position * (SEMI_DIAMETER + HORIZON_REFRACTION);
        return altitude - threshold;
    }

    public SunTimesResult execute() {
        long from = this.calendar.getTimeInMillis();
        long to = from + this.dayLimit * 86400000L;
        Date rise = null;
        Date set = null;
        long noonAt = from;
        long nadirAt = from;
        double a0 = altitudeAboveThreshold(from);
        double highest = a0;
        double lowest = a0;
        long t0 = from;
        while (t0 < to) {
            long t1 = Math.min(t0 + SCAN_STEP_MS, to);
            double a1 = altitudeAboveThreshold(t1);
            // Only the first rise and the first set in the window are kept.
            if (rise == null && a0 < 0.0 && a1 >= 0.0) {
                rise = new Date(bisect(t0, t1, true));
            } else if (set == null && a0 >= 0.0 && a1 < 0.0) {
                set = new Date(bisect(t0, t1, false));
            }
            if (a1 > highest) {
                highest = a1;
                noonAt = t1;
            }
            if (a1 < lowest) {
                lowest = a1;
                nadirAt = t1;
            }
            t0 = t1;
            a0 = a1;
        }
        Date noon = new Date(refineExtremum(noonAt, from, to, true));
        Date nadir = new Date(refineExtremum(nadirAt, from, to, false));
        // Without any crossing the sun stayed on one side for the whole window.
        boolean alwaysUp = rise == null && set == null && lowest >= 0.0;
        boolean alwaysDown = rise == null && set == null && highest < 0.0;
        return new SunTimesResult(rise, set, noon, nadir, alwaysUp, alwaysDown);
    }

    private long bisect(long lo, long hi, boolean rising) {
        while (hi - lo > 1000L) {
            long mid = (lo + hi) / 2;
            if ((altitudeAboveThreshold(mid) >= 0.0) == rising) {
                hi = mid;
            } else {
                lo = mid;
            }
        }
        return hi;
    }

    /** Ternary search within one scan step either side of the best scanned instant. */
    private long refineExtremum(long at, long from, long to, boolean highest) {
        long lo = Math.max(from, at - SCAN_STEP_MS);
        long hi = Math.min(to, at + SCAN_STEP_MS);
        while (hi - lo > 1000L) {
            long m1 = lo + (hi - lo) / 3;
            long m2 = hi - (hi - lo) / 3;
            double a1 = altitudeAboveThreshold(m1);
            double a2 = altitudeAboveThreshold(m2);
            if (highest ? a1 < a2 : a1 > a2) {
                lo = m1;
            } else {
                hi = m2;
            }
        }
        return (lo + hi) / 2;
    }
}
