package BriveVo;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The Chinese lunar date of one day in Taiwan time, with its month and day names and the solar
 * and lunar holidays that fall on it.
 */
public final class LunarCalendar {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("Asia/Taipei");
    public static final String[] HEAVENLY_STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] EARTHLY_BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] ZODIAC_ANIMALS = {"鼠", "牛", "虎", "兔", "龍", "蛇", "馬", "羊", "猴", "雞", "狗", "豬"};
    public static final String[] ANIMALS = ZODIAC_ANIMALS;
    // Index 0 is 小寒 (sun at 285°); each term is 15° further, two to a Gregorian month.
    public static final String[] SOLAR_TERMS = {"小寒", "大寒", "立春", "雨水", "驚蟄", "春分", "清明", "穀雨", "立夏", "小滿", "芒種", "夏至",
            "小暑", "大暑", "立秋", "處暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};

    /** Gregorian year, month (0-based, as Calendar.MONTH) and day of month. */
    public final int year;
    public final int month;
    public final int day;
    /** The lunar date, as LunarDate finds it from new moons and solar terms. */
    public final ChineseDate lunarDate;
    public final int lunarYear;
    /** Solar (Gregorian) holiday of the day, "" when none; set by computeHolidays. */
    public String holiday = "";
    /** Lunar festival of the day, "" when none; set by computeHolidays. */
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
        this.lunarDate = new LunarDate(this.year, this.month + 1, this.day).solarDate;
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

    public final void computeHolidays() {
        String solar = "";
        int m = this.month + 1;
        if (m == 1 && this.day == 1) {
            solar = "元旦";
        } else if (m == 2 && this.day == 28) {
            solar = "和平紀念日";
        } else if (m == 3 && this.day == 8) {
            solar = "婦女節";
        } else if (m == 4 && this.day == 4) {
            solar = "兒童節";
        } else if (m == 5 && this.day == 1) {
            solar = "勞動節";
        } else if (m == 9 && this.day == 28) {
            solar = "教師節";
        } else if (m == 10 && this.day == 10) {
            solar = "國慶日";
        } else if (m == 12 && this.day == 25) {
            solar = "行憲紀念日";
        }
        // 清明 is a solar term, so it is found from the sun rather than a fixed date.
        if (m == 4 && solar.isEmpty() && solarTermDay(this.year, 6) == this.day) {
            solar = "清明節";
        }
        this.holiday = solar;

        String lunar = "";
        if (!this.lunarDate.leap) {
            int lm = this.lunarDate.month;
            int ld = this.lunarDate.day;
            if (lm == 1 && ld == 1) {
                lunar = "春節";
            } else if (lm == 1 && ld == 15) {
                lunar = "元宵節";
            } else if (lm == 5 && ld == 5) {
                lunar = "端午節";
            } else if (lm == 7 && ld == 7) {
                lunar = "七夕";
            } else if (lm == 7 && ld == 15) {
                lunar = "中元節";
            } else if (lm == 8 && ld == 15) {
                lunar = "中秋節";
            } else if (lm == 9 && ld == 9) {
                lunar = "重陽節";
            } else if (lm == 12 && ld == 8) {
                lunar = "臘八";
            } else if (lm == 12 && ld == this.lunarDate.endDay) {
                // The last day of the twelfth month, whether it has 29 or 30 days.
                lunar = "除夕";
            }
        }
        this.festival = lunar;
    }
}
