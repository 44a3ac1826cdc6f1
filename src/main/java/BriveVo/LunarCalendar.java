package BriveVo;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The Chinese lunar date of one day in Taiwan time, with its month and day names and the
 * festivals that fall on it.
 */
public final class LunarCalendar {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("Asia/Taipei");
    // Index 0 is 小寒 (sun at 285°); each term is 15° further, two to a Gregorian month.
    public static final String[] SOLAR_TERMS = {"小寒", "大寒", "立春", "雨水", "驚蟄", "春分", "清明", "穀雨", "立夏", "小滿", "芒種", "夏至",
            "小暑", "大暑", "立秋", "處暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};

    /** Gregorian year, month (0-based, as Calendar.MONTH) and day of month. */
    public final int year;
    public final int month;
    public final int day;
    /** The day as LunarDate computes it (lunar date, solar terms, festivals). */
    public final LunarDate date;
    public final ChineseDate lunarDate;
    public final int lunarYear;
    /** The day's festivals that are days off, "" when none; set by computeHolidays. */
    public String holiday = "";
    /** The day's other festivals, "" when none; set by computeHolidays. */
    public String festival = "";

    public LunarCalendar(Date date) {
        this(date.getTime());
    }

    public LunarCalendar(long millis) {
        Calendar calendar = Calendar.getInstance(TIME_ZONE);
        calendar.setTimeInMillis(millis);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.date = new LunarDate(this.year, this.month + 1, this.day);
        this.lunarDate = this.date.solarDate;
        this.lunarYear = this.lunarDate.year;
    }

    /** For example "閏四" or "正": the month name without its 月. */
    public final String getMonthText() {
        String name = this.lunarDate.monthName();
        return name.substring(0, name.length() - 1);
    }

    /** For example "初一", "十五", "廿三" or "三十". */
    public final String getDayText() {
        return this.lunarDate.dayName();
    }

    /**
     * Day of the month (Taiwan time) on which the solar term falls in year; term 0 is 小寒.
     */
    public static int solarTermDay(int year, int termIndex) {
        // AppUtils6 counts terms from 春分 (0°); 小寒 at 285° is its term 19.
        return FutureHelper.julianDayToDateTime(AppUtils6.solarTermJulianDay(year, (termIndex + 19) % 24)).day;
    }

    /**
     * Splits the day's festivals (LunarDate.getFestivals) into holiday, the days off, and festival,
     * the others; several names are joined with a space.
     */
    public final void computeHolidays() {
        StringBuilder daysOff = new StringBuilder();
        StringBuilder others = new StringBuilder();
        for (Object item : this.date.getFestivals()) {
            FestivalItem festivalItem = (FestivalItem) item;
            StringBuilder target = festivalItem.holiday ? daysOff : others;
            if (target.length() > 0) {
                target.append(' ');
            }
            target.append(festivalItem.name);
        }
        this.holiday = daysOff.toString();
        this.festival = others.toString();
    }
}
