package BriveVo;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The moon for one place and instant: lit fraction, bright-limb angle, phase name index, distance,
 * moonrise and moonset on that local day (or the next ones), and the next new and full moon.
 */
public final class MoonInfo {
    // Ten-minute steps for the rise/set scan and six-hour steps for the phase search.
    public static final long SCAN_STEP_MS = 600000L;
    public static final long PHASE_STEP_MS = 21600000L;

    public Date baseDate;
    /** Lit fraction, 0..1. */
    public double phase;
    /** Position angle of the bright limb in degrees. */
    public double angle;
    /** 1 新月 … 8 殘月, as Helpers.moonPhaseName takes it. */
    public int phaseIndex;
    public double distanceKm;
    public Date moonrise;
    public Date moonset;
    public Date moonriseNext;
    public Date moonsetNext;
    public Date nextNew;
    public Date nextFull;

    public static MoonInfo compute(double latitude, double longitude, Date date, TimeZone zone) {
        MoonInfo info = new MoonInfo();
        info.baseDate = date;
        MoonIlluminationComputer computer = new MoonIlluminationComputer();
        computer.calendar.setTime(date);
        MoonIllumination illumination = (MoonIllumination) computer.compute();
        info.phase = illumination.illumination;
        info.angle = illumination.angleDegrees;

        ObserverLocation instant = ObserverLocation.of(date, zone);
        double elongation = elongation(instant);
        // Each name covers 45° of elongation centred on its phase: 0° new, 90° first quarter ...
        info.phaseIndex = ((int) Math.floor((elongation + 22.5) / 45.0)) % 8 + 1;
        info.distanceKm = JsonParser.computeMoonPosition(instant).distance();

        Calendar day = Calendar.getInstance(zone);
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long dayStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long dayEnd = day.getTimeInMillis();
        info.moonrise = findCrossing(latitude, longitude, zone, dayStart, dayEnd, true);
        info.moonset = findCrossing(latitude, longitude, zone, dayStart, dayEnd, false);
        // Without an event on this day the next one is looked for in the two days after it.
        long searchEnd = dayEnd + 2L * 86400000L;
        info.moonriseNext = info.moonrise != null ? info.moonrise : findCrossing(latitude, longitude, zone, dayEnd, searchEnd, true);
        info.moonsetNext = info.moonset != null ? info.moonset : findCrossing(latitude, longitude, zone, dayEnd, searchEnd, false);

        info.nextNew = findPhase(date.getTime(), zone, 0.0);
        info.nextFull = findPhase(date.getTime(), zone, 180.0);
        return info;
    }

    /** Any angle in degrees brought into 0..360. */
    public static double normalizeDegrees(double degrees) {
        double d = degrees % 360.0;
        return d < 0.0 ? d + 360.0 : d;
    }

    /** Moon longitude minus sun longitude, 0..360 degrees: 0 new moon, 180 full moon. */
    public static double elongation(ObserverLocation instant) {
        double moon = JsonParser.computeMoonPosition(instant).phi;
        double sun = SunPosition.computeEclipticCoordinate(instant).phi;
        return normalizeDegrees(Math.toDegrees(moon - sun));
    }

    /**
     * Altitude of the moon's centre above the rise/set altitude, in radians: positive while it is
     * up. The rise/set altitude allows for parallax, refraction and the semi-diameter.
     */
    public static double altitudeAboveHorizon(double latitude, double longitude, ObserverLocation instant) {
        CelestialCoordinate ecliptic = JsonParser.computeMoonPosition(instant);
        CelestialCoordinate equatorial = FrameTransforms.at(instant).frame().transform(ecliptic);
        double lat = Math.toRadians(latitude);
        double hourAngle = instant.greenwichSiderealTime() + Math.toRadians(longitude) - equatorial.rightAscension();
        double altitude = Math.asin(Math.sin(lat) * Math.sin(equatorial.declination())
                + Math.cos(lat) * Math.cos(equatorial.declination()) * Math.cos(hourAngle));
        // Horizontal parallax from the distance (earth radius 6378.14 km).
        double parallax = Math.asin(6378.14 / ecliptic.distance());
        double riseAltitude = 0.7275 * parallax - Math.toRadians(0.5667);
        return altitude - riseAltitude;
    }

    /**
     * The first rise (or set) between from and to, or null. Found by stepping and then bisecting
     * the step that crosses the horizon.
     */
    public static Date findCrossing(double latitude, double longitude, TimeZone zone, long from, long to, boolean rising) {
        long t0 = from;
        double a0 = altitudeAboveHorizon(latitude, longitude, ObserverLocation.of(new Date(t0), zone));
        while (t0 < to) {
            long t1 = Math.min(t0 + SCAN_STEP_MS, to);
            double a1 = altitudeAboveHorizon(latitude, longitude, ObserverLocation.of(new Date(t1), zone));
            if (rising ? (a0 < 0.0 && a1 >= 0.0) : (a0 >= 0.0 && a1 < 0.0)) {
                long lo = t0;
                long hi = t1;
                while (hi - lo > 1000L) {
                    long mid = (lo + hi) / 2;
                    double am = altitudeAboveHorizon(latitude, longitude, ObserverLocation.of(new Date(mid), zone));
                    if ((am >= 0.0) == rising) {
                        hi = mid;
                    } else {
                        lo = mid;
                    }
                }
                return new Date(hi);
            }
            t0 = t1;
            a0 = a1;
        }
        return null;
    }

    /**
     * The first instant after from at which the elongation reaches target degrees (0 new moon,
     * 180 full moon). A lunation is under 30 days, so 35 days always holds one.
     */
    public static Date findPhase(long from, TimeZone zone, double target) {
        long t0 = from;
        double d0 = offsetFrom(ObserverLocation.of(new Date(t0), zone), target);
        long limit = from + 35L * 86400000L;
        while (t0 < limit) {
            long t1 = t0 + PHASE_STEP_MS;
            double d1 = offsetFrom(ObserverLocation.of(new Date(t1), zone), target);
            // The offset rises through zero at the phase; the jump from +180 to -180 is not one.
            if (d0 < 0.0 && d1 >= 0.0 && d1 - d0 < 180.0) {
                long lo = t0;
                long hi = t1;
                while (hi - lo > 1000L) {
                    long mid = (lo + hi) / 2;
                    if (offsetFrom(ObserverLocation.of(new Date(mid), zone), target) >= 0.0) {
                        hi = mid;
                    } else {
                        lo = mid;
                    }
                }
                return new Date(hi);
            }
            t0 = t1;
            d0 = d1;
        }
        return null;
    }

    /** Elongation minus target, in -180..180 degrees. */
    public static double offsetFrom(ObserverLocation instant, double target) {
        double d = normalizeDegrees(elongation(instant) - target);
        return d >= 180.0 ? d - 360.0 : d;
    }
}
