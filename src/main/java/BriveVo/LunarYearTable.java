package BriveVo;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Compute the Lunar Year data. A year is a sequence of 12 or 13 months.
 * <p>
 * 计算阴历年的信息。一年是12个或者13个月组成。
 */
public abstract class LunarYearTable {
    public static final ConcurrentHashMap<Integer, LunarYearData> CACHE = new ConcurrentHashMap<>();

    /**
     * @param yearDays the year
     * @return the lunar months between solar term 18 of this year and solar term 18 of the next year
     */
    public static LunarYearData loadYear(int yearDays) {
        // A hit returns the shared cached instance, so callers must not modify its arrays.
        LunarYearData data = CACHE.get(yearDays);
        if (data != null) {
            return data;
        }
        // Safeguard if the cache grows too large
        if (CACHE.size() >= 64) {
            // The whole cache is dropped, not one entry. Check and put are not atomic, so two
            // threads may compute the same year and the later put wins.
            CACHE.clear();
        }

        // Bounds are solar term 18 of this year and of the next, rounded to long.
        long startTime = DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(yearDays, 18));
        long endTime = DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(yearDays + 1, 18));

        int startMoon = indexOfNewMoon(startTime);
        int endMoon = indexOfNewMoon(endTime);
        // Counts the new moons between the two terms. A leap month is searched for only when the
        // count is 13.
        int monthCount = endMoon - startMoon;
        data = new LunarYearData(monthCount);

        // The inclusive bound fills monthCount + 1 entries, the last being the end of the final
        // month.
        for (int i = 0; i <= monthCount; i++) {
            data.julianDays[i] = DeviceUtils.getNewMoonTime(startMoon + i);
        }

        // Check for a leap month: the first month that contains none of the even-numbered solar terms.
        int leapIndex = -1;
        if (monthCount == 13) {
            // Even terms 0, 2, ..., 22 of two years fill exactly the 24 slots.
            long[] solsticeTimes = new long[24];
            int istep = 0;
            for (int yi = yearDays; yi <= yearDays + 1; yi++) {
                for (int si = 0; si < 24; si += 2) {
                    solsticeTimes[istep++] = DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(yi, si));
                }
            }

            // Month 0 is never leap. The search starts at 1 and marks only the first month without
            // an even term.
            for (int i = 1; i < monthCount; i++) {
                long t1 = data.julianDays[i];
                long t2 = data.julianDays[i + 1];
                boolean hasSolstice = false;
                for (long st : solsticeTimes) {
                    // Half-open [t1, t2): a term at a new moon belongs to the month that begins
                    // there.
                    if (st >= t1 && st < t2) {
                        hasSolstice = true;
                        break;
                    }
                }
                if (!hasSolstice) {
                    leapIndex = i;
                    break;
                }
            }
        }

        // Month 0 is numbered 11. % 12 + 1 wraps 12 to 1, giving 11, 12, 1, 2, ...
        data.monthNumbers[0] = 11;
        data.leapFlags[0] = false;
        for (int i = 1; i < monthCount; i++) {
            if (i == leapIndex) {
                // A leap month repeats the previous number, e.g. 4, leap 4, 5.
                data.monthNumbers[i] = data.monthNumbers[i - 1];
                data.leapFlags[i] = true;
            } else {
                data.monthNumbers[i] = data.monthNumbers[i - 1] % 12 + 1;
                data.leapFlags[i] = false;
            }
        }

        // Gives yearDays until the first non-leap month 1. That month and all later ones get
        // yearDays + 1.
        int calendarYear = yearDays;
        for (int i = 0; i < monthCount; i++) {
            if (data.monthNumbers[i] == 1 && !data.leapFlags[i]) {
                calendarYear = yearDays + 1;
            }
            data.dayStarts[i] = calendarYear;
        }

        CACHE.put(yearDays, data);
        return data;
    }

    /**
     * 根据新月时间，反推是哪一个阴历月。
     *
     * @param t_new_moon 新月时间
     * @return 阴历月号。
     * <p>
     * I = 阴历月号。
     * The New Moon on or before this time.
     */
    public static int indexOfNewMoon(long t_new_moon) {
        // The rounded estimate may be off either way. The loops correct it so that
        // getNewMoonTime(I) <= t < getNewMoonTime(I + 1).
        int I = (int) Math.round((t_new_moon - 2451550.09766) / 29.530588861);
        while (DeviceUtils.getNewMoonTime(I) > t_new_moon) {
            I--;
        }
        while (DeviceUtils.getNewMoonTime(I + 1) <= t_new_moon) {
            I++;
        }
        return I;
    }

}
