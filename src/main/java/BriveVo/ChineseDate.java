/*
 * Stores lunar date fields and renders Chinese month and day names from them; toString gives the
 * full text only for type 0, which only the first constructor sets.
 */
package BriveVo;

public final class ChineseDate {
    /**
     * Index 0 is empty so that entry n is the numeral for n, for n from 1 to 10.
     */
    public static final String[] CHINESE_NUMBERS = new String[]{"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    public final int type;
    public int day;
    public int month;
    public int year;
    public int endDay;
    public boolean leap;

    /**
     * The argument constructors differ only in parameter order and in the recorded type (0 here, 1
     * below).
     */
    public ChineseDate(int year, int month, boolean leap, int day, int endDay) {
        this.type = 0;
        this.year = year;
        this.month = month;
        this.leap = leap;
        this.day = day;
        this.endDay = endDay;
    }

    public ChineseDate() {
        this.type = 2;
    }

    public ChineseDate(int year, int month, int day, int endDay, boolean leap) {
        this.type = 1;
        this.year = year;
        this.month = month;
        this.day = day;
        this.endDay = endDay;
        this.leap = leap;
    }

    public String monthName() {
        String prefix = this.leap ? "閏" : "";
        // Month 1 is 正, months 2 to 10 use the table, and 11 and 12 join 十 with 一 or 二; a leap
        // month 4 yields 閏四月.
        String name = this.month == 1 ? "正"
                : (this.month <= 10 ? CHINESE_NUMBERS[this.month]
                : StringUtils.join("十", CHINESE_NUMBERS[this.month - 10]));
        return StringUtils.join(prefix, name, "月");
    }

    /**
     * @return the smaller of {@code day - year} and {@code endDay - month}.
     */
    public int distanceToBoundary() {
        // Example: day 10, year 3, endDay 30, month 5 gives min(7, 25) = 7.
        byte base = 0;
        int distance = this.day - this.year;
        distance = Math.min(distance, this.endDay - this.month);
        return base + distance;
    }

    /**
     * @return how many of year, month, day and endDay equal 2 (0..4).
     */
    public int countTwos() {
        int[] values = new int[]{this.year, this.month, this.day, this.endDay};
        int count = 0;

        for (int i : values) {
            if (i == 2) {
                ++count;
            }
        }

        return count;
    }

    public String dayName() {
        if (this.day >= 1 && this.day <= 30) {
            // Day 5 gives 初五, 15 gives 十五, 20 gives 二十, 23 gives 廿三 and 30 gives 三十; days outside
            // 1 to 30 give an empty string, which leaves fullName with the month only.
            return this.day <= 10 ? StringUtils.join("初", CHINESE_NUMBERS[this.day])
                    : (this.day < 20 ? StringUtils.join("十", CHINESE_NUMBERS[this.day - 10])
                    : (this.day == 20 ? "二十"
                    : (this.day < 30 ? StringUtils.join("廿", CHINESE_NUMBERS[this.day - 20]) : "三十")));
        } else {
            return "";
        }
    }

    public String fullName() {
        return monthName().concat(dayName());
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                // Example: year 5, month 1, day 1, endDay 29 gives 5年正月初一（小）; with endDay 30 the
                // suffix is （大） instead.
                return this.year + "年" + this.fullName() + (this.endDay == 30 ? "（大）" : "（小）");
            default:
                return super.toString();
        }
    }

    public boolean hasSpecialDay() {
        return this.year == 2 || this.endDay == 2;
    }
}
