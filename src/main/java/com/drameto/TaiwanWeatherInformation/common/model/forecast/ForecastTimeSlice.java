package com.drameto.TaiwanWeatherInformation.common.model.forecast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 預報時段的顯示名稱：今日白天、今晚明晨、明日白天…，以及時段屬白天或晚上。
 */
public final class ForecastTimeSlice {

    private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private ForecastTimeSlice() { }

    /**
     * 由本地時間字串（yyyy-MM-dd HH:mm:ss）算出時段名稱。開始於 06:00~17:59 為白天，其餘為晚上；
     * 凌晨開始的時段算前一天的晚上。今天、明天以外的日子用「月/日」。開始時間看不懂時回傳空字串。
     */
    public static String label(String startLocal, String endLocal) {
        Date start = parse(startLocal);
        if (start == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        boolean day = hour >= 6 && hour < 18;
        // A night slice that starts after midnight belongs to the previous evening.
        if (hour < 6) cal.add(Calendar.DAY_OF_MONTH, -1);
        long days = daysFromToday(cal);
        if (day) {
            if (days == 0) return "今日白天";
            if (days == 1) return "明日白天";
            if (days == 2) return "後天白天";
        } else {
            if (days == 0) return "今晚明晨";
            if (days == 1) return "明晚後晨";
        }
        return String.format(Locale.TAIWAN, "%d/%d %s", cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH), day ? "白天" : "晚上");
    }

    /**
     * 時段屬白天或晚上：開始於 06:00~17:59 為「白天」，其餘為「晚上」；沒有開始時間時回傳空字串。
     */
    public static String timeOfDayLabel(Date start, Date end) {
        if (start == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(start);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18 ? "白天" : "晚上";
    }

    /** Whole calendar days from today to the day of cal; past days are negative. */
    private static long daysFromToday(Calendar cal) {
        Calendar today = Calendar.getInstance();
        Calendar target = (Calendar) cal.clone();
        for (Calendar c : new Calendar[]{today, target}) {
            c.set(Calendar.HOUR_OF_DAY, 12);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Noon to noon, rounded, so a daylight-saving change cannot shift the count.
        return Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    private static Date parse(String local) {
        if (local == null || local.trim().isEmpty()) return null;
        try {
            return new SimpleDateFormat(LOCAL_FORMAT, Locale.TAIWAN).parse(local);
        } catch (ParseException e) {
            return null;
        }
    }
}
