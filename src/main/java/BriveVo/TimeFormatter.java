/*
 * Static helpers that produce Chinese time strings. They give a day-period word for an hour,
 * format a seconds-of-day value or a Date in Taipei time as that word plus a 12-hour clock, and
 * format a duration as hours and minutes. Each formatter returns a dash for a negative,
 * non-positive or null input.
 */
package BriveVo;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class TimeFormatter {
    public static final TimeZone TAIWAN_TIME_ZONE = TimeZone.getTimeZone("Asia/Taipei");

    public static String getDayPeriod(int hour) {
        // The hour ranges are 0–4, 5–7, 8–11, 12, 13–18, and 19 and above, each with its own word;
        // negative hours fall in the first range.
        return hour < 5 ? "凌晨" : (hour < 8 ? "清晨" : (hour < 12 ? "上午" : (hour < 13 ? "中午" : (hour < 19 ? "下午" : "晚上"))));
    }

    public static String formatSecondsOfDay(int secondsOfDay) {
        if (secondsOfDay < 0) return "—";
        // Example: 49500 gives hours 13, minutes 45 and hourIn12 1, so the result is "下午 1:45".
        // Values past one day are not wrapped: 90000 gives hours 25, which takes the last word,
        // with hourIn12 1.
        int hours = secondsOfDay / 3600;
        int minutes = (secondsOfDay % 3600) / 60;
        int hourIn12 = hours % 12;
        if (hourIn12 == 0) hourIn12 = 12;
        return String.format(Locale.TAIWAN, "%s %d:%02d", getDayPeriod(hours), hourIn12, minutes);
    }

    public static String formatDurationMillis(long durationMillis) {
        if (durationMillis <= 0) return "—";
        // Rounds to the nearest minute. For example, 89500 ms is 1.49 min and gives "1 分鐘", and
        // 3630000 ms is 60.5 min, which rounds to 61 and gives "1 小時 1 分鐘". A positive value under
        // 30 s gives "0 分鐘".
        long totalMinutes = Math.round(durationMillis / 60000.0);
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        return (hours == 0 ? "" : hours + " 小時 ") + minutes + " 分鐘";
    }

    public static String formatTime(Date date) {
        if (date == null) return "—";
        // The Calendar is fixed to Asia/Taipei, so the result does not depend on the device's
        // zone. Hour 0 becomes 12, as in formatSecondsOfDay.
        Calendar calendar = Calendar.getInstance(TAIWAN_TIME_ZONE);
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int hourIn12 = hour % 12;
        if (hourIn12 == 0) hourIn12 = 12;
        return String.format(
                Locale.TAIWAN,
                "%s %d:%02d",
                getDayPeriod(hour),
                hourIn12,
                calendar.get(Calendar.MINUTE)
        );
    }
}
