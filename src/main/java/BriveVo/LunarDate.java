/*
 * Converts a Gregorian date into Chinese calendar facts. The constructor works out the Julian day,
 * the lunar month and day from LunarYearTable, the year, month and day positions in the sixty
 * cycle, any solar term falling on that day, and the nearest terms before and after it. The
 * getters derive names, flags and festival lists from these fields. Solar-term days are cached per
 * year in two static maps shared by all instances and threads. Only years 1645 to 2200 are
 * accepted.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class LunarDate {
    public final int year;
    public final int month;
    public final int day;
    public final long julianDay;
    public final ChineseDate solarDate;
    public final int sexagenaryYear;
    public final int yearStem;
    public final int monthGanZhi;
    public final int dayGanZhi;
    public final int termIndex;
    public final CivilDateTime solarTerm;
    /**
     * Each holds {term index 0–23, term Julian day, year whose table it came from}, as returned by
     * findNearestTerm.
     */
    public final int[] previousTermTimes;
    public final int[] nextTermTimes;

    public LunarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        double origin = day;
        this.julianDay = DeviceUtils.roundToLong(FutureHelper.toJulianDay(origin, year, month));
        // Outside the range, the date is logged and throw null raises a NullPointerException. The
        // static of() returns null instead.
        if (year < 1645 || year > 2200) {
            ErrorLogger.logError(StringHelper.concatInt(year, "\u8fb2\u66c6\u53ea\u652f\u63f4 1645\u20132200 \u5e74\uff0c\u6536\u5230 "));
            throw null;
        }
        // the month table of the previous year is tried first, then the one after or before it
        LunarYearData cachedYear = LunarYearTable.loadYear(year - 1);
        long jd = DeviceUtils.roundToLong(FutureHelper.toJulianDay(origin, year, month));
        long[] monthStarts = cachedYear.julianDays;
        // monthStarts holds monthCount + 1 boundaries, so its last entry is the end of the final
        // month. A day at or past that entry belongs to the table of year, and a day before the
        // first entry belongs to the table of year - 2.
        if (jd >= monthStarts[cachedYear.monthCount]) {
            cachedYear = LunarYearTable.loadYear(year);
        } else if (jd < monthStarts[0]) {
            cachedYear = LunarYearTable.loadYear(year - 2);
        }
        int monthIndex = 0;
        // Scans linearly for the month whose next boundary lies after jd. If none fits, the last
        // month is used.
        while (true) {
            int count = cachedYear.monthCount;
            if (monthIndex >= count) {
                monthIndex = count - 1;
                break;
            }
            if (jd < cachedYear.julianDays[monthIndex + 1]) {
                break;
            }
            monthIndex++;
        }
        // Days are 1-based, so a jd equal to the month's start gives day 1. The month length is
        // the gap between two boundaries.
        int dayOfMonth = (int)(jd - cachedYear.julianDays[monthIndex] + 1L);
        int monthLength = (int)(cachedYear.julianDays[monthIndex + 1] - cachedYear.julianDays[monthIndex]);
        this.solarDate = new ChineseDate(cachedYear.dayStarts[monthIndex], cachedYear.monthNumbers[monthIndex], cachedYear.leapFlags[monthIndex], dayOfMonth, monthLength);
        int ganZhiYear = year;
        // The year used for the sixty cycle changes on the day of term 21 of the Gregorian year,
        // so dates before that day count with the previous year.
        if (this.julianDay < DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(year, 21))) {
            ganZhiYear = year - 1;
        }
        this.sexagenaryYear = ganZhiYear;
        this.yearStem = AppUtil.normalizeMod60(ganZhiYear - 4);
        int yearStemIndex = AppUtil.stemIndex(this.yearStem);
        long julianDay = this.julianDay;
        long[] termJd = yearTermJulianDays(year);
        int branchIndex = 1;
        int termIndex = termJd.length - 1;
        // Finds the latest of the twelve term days at or before this day. The branch is ((offset +
        // 3) % 24) / 2 + 2, taken mod 12. For index 0, offset 19 gives 22 / 2 = 11 and branch 1;
        // for index 3, offset 1 gives 2 and branch 4.
        while (termIndex >= 0) {
            if (julianDay >= termJd[termIndex]) {
                int monthBranch = ((termOffsets[termIndex] + 3) % 24) / 2;
                branchIndex = (monthBranch + 2) % 12;
                break;
            }
            termIndex -= 1;
        }
        // Before this year's first listed term, the previous year's list is searched. If that
        // search also fails, branchIndex keeps its starting value of 1.
        if (termIndex < 0) {
            long[] previousYearTermJd = yearTermJulianDays(year - 1);
            int previousTermIndex = previousYearTermJd.length - 1;
            while (previousTermIndex >= 0) {
                if (julianDay >= previousYearTermJd[previousTermIndex]) {
                    int monthBranch = ((termOffsets[previousTermIndex] + 3) % 24) / 2;
                    branchIndex = (monthBranch + 2) % 12;
                    break;
                }
                previousTermIndex -= 1;
            }
        }
        // The month stem starts at (yearStemIndex % 5 * 2 + 2) % 10 and moves one step per branch
        // after 2. For example, stem index 0 with branch 2 gives stem 2, and with branch 5 gives
        // 5.
        this.monthGanZhi = AppUtil.findSexagenaryIndex(((yearStemIndex % 5 * 2 + 2) % 10 + (((branchIndex - 2) % 12 + 12) % 12)) % 10, branchIndex);
        // Java's % keeps the sign, so a day before 2459651 gives a negative remainder that is then
        // shifted up. For example, 2459650 gives -1 and then 59.
        long dayCycle = (this.julianDay - 2459651L) % 60L;
        this.dayGanZhi = (int)(dayCycle < 0L ? dayCycle + 60L : dayCycle);
        AppUtil.sexagenaryIndex(AppUtil.stemIndex(this.dayGanZhi), 6);
        long targetJulianDay = this.julianDay;
        int solarTermIndex = -1;
        int yearScan = year - 1;
        // Checks the 24 term days of the previous year and then of this year for an exact match.
        // The first match wins, and termIndex stays -1 if there is none.
        while (yearScan <= year) {
            long[] daySolarTermJd = dayTermJulianDays(yearScan);
            int dayTermIndex = 0;
            boolean found = false;
            while (dayTermIndex < 24) {
                if (daySolarTermJd[dayTermIndex] == targetJulianDay) {
                    found = true;
                    break;
                }
                dayTermIndex++;
            }
            if (found) {
                solarTermIndex = dayTermIndex;
                break;
            }
            yearScan++;
        }
        this.termIndex = solarTermIndex;
        // The term's exact moment is recomputed from the year whose table matched, so a term found
        // in the previous year's list is converted with year - 1.
        this.solarTerm = this.termIndex >= 0 ? FutureHelper.julianDayToDateTime(AppUtils6.solarTermJulianDay(dayTermJulianDays(year)[this.termIndex] == this.julianDay ? year : year - 1, this.termIndex)) : null;
        this.previousTermTimes = findNearestTerm(year, this.julianDay, false);
        this.nextTermTimes = findNearestTerm(year, this.julianDay, true);
    }

    /**
     * Applies the same range check as the constructor, but an out-of-range year is logged and null
     * is returned instead of thrown.
     */
    public static LunarDate of(int eventYear, int month, int day) {
        if (eventYear >= 1645 && eventYear <= 2200) {
            return new LunarDate(eventYear, month, day);
        }
        ErrorLogger.logError(StringHelper.concatInt(eventYear, "\u8fb2\u6c11\u66c6\u53ea\u652f\u63f4 1645" + '\u2013'
                + "2200 \u5e74\uff0c\u6536\u5230 "));
        return null;
    }

    public static String formatTime(CivilDateTime time) {
        // Rounds to the nearest minute, with 30 seconds rounding up, and wraps past midnight. For
        // example, 23:59:30 becomes 1440 minutes and prints 00:00.
        int minutes = time.hour * 60 + time.minute;
        if (time.second >= 30) {
            minutes++;
        }
        int hour = minutes / 60 % 24;
        int minute = minutes % 60;
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * Returns the Julian days of the twelve terms chosen by termOffsets for one year. The array is
     * shared from the cache, so callers must not modify it.
     */
    public static long[] yearTermJulianDays(int year) {
        long[] cached = (long[])yearTermCache.get(year);
        if (cached != null) {
            return cached;
        }
        // Once 64 years are cached, the whole map is emptied rather than evicting one entry. get
        // and put are separate steps, so two threads may compute the same year, and the later put
        // wins.
        if (yearTermCache.size() >= 64) {
            yearTermCache.clear();
        }
        long[] result = new long[12];
        for (int i = 0; i < 12; i++) {
            result[i] = DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(year, termOffsets[i]));
        }
        yearTermCache.put(year, result);
        return result;
    }

    /**
     * Works like yearTermJulianDays but covers all 24 terms, with index i passed as the term
     * number. It has its own cache and the same limit.
     */
    public static long[] dayTermJulianDays(int year) {
        long[] cached = (long[])dayTermCache.get(year);
        if (cached != null) {
            return cached;
        }
        if (dayTermCache.size() >= 64) {
            dayTermCache.clear();
        }
        long[] result = new long[24];
        for (int i = 0; i < 24; i++) {
            result[i] = DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(year, i));
        }
        dayTermCache.put(year, result);
        return result;
    }

    /**
     * Scans all 24 term days of year - 1, year and year + 1. With findNext it keeps the earliest
     * day strictly after julianDay; otherwise it keeps the latest day at or before it, and on ties
     * the first one found stays. The result is {term index, Julian day narrowed to int, year of
     * the table}, with index -1 if nothing matched.
     */
    public static int[] findNearestTerm(int year, long julianDay, boolean findNext) {
        long best;
        int bestYear;
        int termIndex = -1;
        if (findNext) {
            best = Long.MAX_VALUE;
            bestYear = year;
        } else {
            best = Long.MIN_VALUE;
            bestYear = year;
        }
        for (int y = year - 1; y <= year + 1; y++) {
            long[] termJulianDays = dayTermJulianDays(y);
            for (int i = 0; i < 24; i++) {
                boolean target = findNext
                        ? termJulianDays[i] > julianDay && termJulianDays[i] < best
                        : termJulianDays[i] <= julianDay && termJulianDays[i] > best;
                if (target) {
                    best = termJulianDays[i];
                    termIndex = i;
                    bestYear = y;
                }
            }
        }
        return new int[]{termIndex, (int) best, bestYear};
    }

    /**
     * Builds twelve flags from the day's branch, one per index 0–11, through AUSPICIOUS_DAYS and
     * godIndex.
     */
    public final boolean[] getMonthFlags() {
        int dayZodiac = AppUtil.zodiacIndex(AppUtil.normalizeMod60(this.dayGanZhi));
        boolean[] flags = new boolean[12];
        for (int i = 0; i < 12; i++) {
            flags[i] = FutureHelper.AUSPICIOUS_DAYS[FutureHelper.godIndex(dayZodiac, i)];
        }
        // per-day overrides: {day index, hour index, flag}
        for (int r = 0; r < 10; r++) {
            // Rules are applied in table order, so a later rule for the same day and index
            // overrides an earlier one.
            int[] rule = HourOverrides.rules[r];
            if (rule[0] == AppUtil.normalizeMod60(this.dayGanZhi)) {
                flags[rule[1]] = rule[2] == 1;
            }
        }
        return flags;
    }

    public final boolean isLuckyDay() {
        // Uses the same table as getMonthFlags, but indexes it with the month branch and the day
        // branch.
        return FutureHelper.AUSPICIOUS_DAYS[FutureHelper.godIndex(AppUtil.zodiacIndex(this.monthGanZhi), AppUtil.zodiacIndex(this.dayGanZhi))];
    }

    public final int getWeekday() {
        // Maps jd % 7 onto 1–7 by shifting one step, so remainder 6 gives 1 and remainder 0 gives
        // 2. The result indexes weekdayNames after subtracting 1.
        return (int)((this.julianDay % 7L + 1L) % 7L) + 1;
    }

    public final int getWeekOfYear() {
        // Moves to the day with remainder 3 in the day's week of remainders 0 to 6. It then counts
        // whole weeks from January 1 of the year that day falls in, plus one.
        long thursday = this.julianDay + (4 - ((int)(this.julianDay % 7L) + 1));
        return (int)((thursday - DeviceUtils.roundToLong(FutureHelper.toJulianDay(1.0, FutureHelper.julianDayToDateTime((double)thursday - 0.5).year, 1))) / 7L) + 1;
    }

    public final String getZodiacName() {
        int monthZodiac = AppUtil.zodiacIndex(this.monthGanZhi);
        int dayZodiac = AppUtil.zodiacIndex(this.dayGanZhi);
        // Gives the distance from the month branch to the day branch, kept in 0–11. For example,
        // day 2 with month 5 gives -3 and then 9.
        int relative = ((dayZodiac - monthZodiac) % 12 + 12) % 12;
        return DayOfficers.names[relative];
    }

    public final String getDayPillarInfo() {
        String dayZodiac = AppUtil.ZODIAC_ANIMALS[AppUtil.zodiacIndex(this.dayGanZhi)];
        // The opposing animal is six branches away from the day's.
        String monthZodiac = AppUtil.ZODIAC_ANIMALS[(AppUtil.zodiacIndex(this.dayGanZhi) + 6) % 12];
        String dayName = AppUtil.ganZhiName(AppUtil.normalizeMod60(this.dayGanZhi - 6));
        int dayStem = AppUtil.normalizeMod60(this.dayGanZhi - 6);
        int referenceYear = this.sexagenaryYear;
        // Walks back from the cycle year to the nearest year whose cycle index equals the day
        // index minus 6. The age counts both ends, so the same year gives 1.
        while (AppUtil.normalizeMod60(referenceYear - 4) != dayStem) {
            referenceYear--;
        }
        int age = this.sexagenaryYear - referenceYear + 1;
        // ShaDirections holds one name per value of branch % 4.
        String shengXiao = ShaDirections.names[AppUtil.zodiacIndex(this.dayGanZhi) % 4];
        return dayZodiac + "\u65e5\u6c96" + monthZodiac + "（" + dayName + "）" + age + "\u6b72\u3000\u715e" + shengXiao;
    }

    public final int[] getMonthStems() {
        int dayStem = AppUtil.stemIndex(this.dayGanZhi);
        int[] result = new int[12];
        for (int i = 0; i < 12; i++) {
            result[i] = AppUtil.sexagenaryIndex(dayStem, i);
        }
        return result;
    }

    public final String getSolarMonthName() {
        int year = this.year;
        int currentIndex = -1;
        long currentJd = Long.MIN_VALUE;
        for (int eventYear = year - 1; eventYear <= year; eventYear++) {
            for (int i = 0; i < 12; i++) {
                // Takes the latest of the twelve listed terms at or before this day, over the
                // previous and current year, and names the month by that term's position in
                // DataConverter.names.
                long eventJd = DeviceUtils.roundToLong(AppUtils6.solarTermJulianDay(eventYear, DataConverter.termIndices[i]));
                if (eventJd <= this.julianDay && eventJd > currentJd) {
                    currentIndex = i;
                    currentJd = eventJd;
                }
            }
        }
        return DataConverter.names[currentIndex];
    }

    public final String getEraYearName() {
        int lunarYear = this.solarDate.year;
        // From 1912 on, the count restarts at 1, and year 1 is written with its own fixed string.
        if (lunarYear >= 1912) {
            int rocYear = lunarYear - 1911;
            if (rocYear == 1) {
                return "\u6c11\u570b\u5143\u5e74";
            }
            String number;
            if (rocYear < 100) {
                number = ChineseYearNames.toChinese(rocYear);
            } else {
                // larger numbers are written digit by digit
                StringBuilder builder = new StringBuilder();
                for (char c : String.valueOf(rocYear).toCharArray()) {
                    // c - 48 turns an ASCII digit into 0–9, so 113 gives DIGITS[1], DIGITS[1],
                    // DIGITS[3].
                    builder.append(ChineseYearNames.DIGITS[c - 48]);
                }
                number = builder.toString();
            }
            return "\u6c11\u570b" + number + "\u5e74";
        }
        // Earlier years are matched against the first ten ERAS entries from last to first, taking
        // the first whose start year is not after the lunar year. If the year comes before all of
        // them, the result is null.
        for (int i = 9; i >= 0; i--) {
            Object[][] eras = ChineseYearNames.ERAS;
            int startYear = (Integer) eras[i][0];
            if (lunarYear >= startYear) {
                int eraYear = lunarYear - startYear + 1;
                return String.valueOf(eras[i][1]) + (eraYear == 1 ? "\u5143" : ChineseYearNames.toChinese(eraYear)) + "\u5e74";
            }
        }
        return null;
    }

    public final boolean hasSolarTerm() {
        return this.termIndex >= 0;
    }

    public final String getNextTermText() {
        int[] next = this.nextTermTimes;
        // next[2] and next[0] are the year and term index from findNearestTerm, so the exact
        // moment is recomputed rather than taken from the rounded day.
        CivilDateTime nextTerm = FutureHelper.julianDayToDateTime(AppUtils6.solarTermJulianDay(next[2], next[0]));
        String time = formatTime(nextTerm);
        return nextTerm.month + "/" + nextTerm.day + " " + time;
    }

    public final String getSolarTermName() {
        if (this.termIndex < 0) {
            return null;
        }
        return SolarMath.TERM_NAMES[this.termIndex];
    }

    public final ArrayList getFestivals() {
        int weekday = this.getWeekday();
        ChineseDate solarDate = this.solarDate;
        boolean leapMonth = solarDate.leap;
        ArrayList festivals = new ArrayList();
        for (int r = 0; r < 10; r++) {
            FestivalRule rule = FestivalTable.solarRules[r];
            if (rule.month == this.month && rule.day == this.day) {
                if (year >= rule.sinceYear) {
                    boolean onNew = false;
                    // yearRanges holds inclusive {from, to} pairs. onNew is true when the
                    // Gregorian year falls in any pair, and an odd trailing entry is ignored.
                    for (int i = 0; i + 1 < ((int[])rule.yearRanges).length; i += 2) {
                        if (year >= ((int[])rule.yearRanges)[i] && year <= ((int[])rule.yearRanges)[i + 1]) {
                            onNew = true;
                            break;
                        }
                    }
                    festivals.add(new FestivalItem(rule.name, onNew));
                }
            }
        }
        // Weekday 1 combined with days 8–14 picks the second such weekday of May.
        if (month == 5 && weekday == 1 && day >= 8 && day <= 14 && year >= 1930) {
            festivals.add(new FestivalItem("\u6bcd\u89aa\u7bc0", false));
        }
        int lunarDay = solarDate.day;
        int lunarMonth = solarDate.month;
        // The last day (endDay) of lunar month 12, outside a leap month, adds one entry.
        if (!leapMonth && lunarMonth == 12 && lunarDay == solarDate.endDay) {
            festivals.add(new FestivalItem("\u9664\u5915", true));
        }
        // Lunar rules are skipped in a leap month, so dates in a leap month never repeat lunar
        // festivals.
        if (!leapMonth) {
            for (int r = 0; r < 14; r++) {
                FestivalRule rule = FestivalTable.lunarRules[r];
                if (rule.month == lunarMonth && rule.day == lunarDay) {
                    boolean onNew = false;
                    for (int i = 0; i + 1 < ((int[])rule.yearRanges).length; i += 2) {
                        if (year >= ((int[])rule.yearRanges)[i] && year <= ((int[])rule.yearRanges)[i + 1]) {
                            onNew = true;
                            break;
                        }
                    }
                    festivals.add(new FestivalItem(rule.name, onNew));
                }
            }
        }
        // Term index 1 adds a fixed entry whose flag is true from 1935 on.
        if (termIndex == 1) {
            festivals.add(new FestivalItem("\u6e05\u660e\u7bc0", year >= 1935));
        }
        return festivals;
    }

    public final String getWeekdayName() {
        return weekdayNames[this.getWeekday() - 1];
    }

    /** The two branches left out of the day's ten-day cycle (\u65ec\u7a7a); e.g. \u7532\u5b50 gives \u620c\u4ea5. */
    public final String getVoidBranches() {
        // xunStart is the first index of the day's ten-day group. For example, 37 gives 30, so the
        // branches are 40 % 12 = 4 and 41 % 12 = 5.
        int xunStart = AppUtil.normalizeMod60(this.dayGanZhi) / 10 * 10;
        return AppUtil.EARTHLY_BRANCHES[(xunStart + 10) % 12] + AppUtil.EARTHLY_BRANCHES[(xunStart + 11) % 12];
    }

    public final String getHourGanZhi() {
        // Gives the same pair as getVoidBranches, computed as (10 - 2 × group) mod 12. For
        // example, index 25 gives 10 - 4 = 6, so the branches are 6 and 7.
        int earthlyBranch = ((10 - AppUtil.normalizeMod60(this.dayGanZhi) / 10 * 2) % 12 + 12) % 12;
        return AppUtil.EARTHLY_BRANCHES[earthlyBranch] + AppUtil.EARTHLY_BRANCHES[(earthlyBranch + 1) % 12];
    }

    /**
     * Term numbers among 0–23 used for the twelve month-boundary terms. The branch formula and
     * yearTermJulianDays share this index, so the order matters.
     */
    public static final int[] termOffsets = {19, 21, 23, 1, 3, 5, 7, 9, 11, 13, 15, 17};
    /**
     * Shared by all instances and threads. Both caches are emptied in full once they reach 64
     * years.
     */
    public static final ConcurrentHashMap yearTermCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap dayTermCache = new ConcurrentHashMap();
    public static final String[] weekdayNames = {"\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"};
}
