package BriveVo;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the date texts in NotificationUtils, all in UTC so a day never shifts with the device's
 * time zone.
 */
public final class DateFormats {
    private static final String UTC = "UTC";

    private DateFormats() {
    }

    // Today, at midnight UTC
    public static Calendar currentCalendar() {
        Calendar today = calendarFor(null);
        Calendar now = Calendar.getInstance(java.util.TimeZone.getTimeZone(UTC));
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /**
     * A UTC calendar at the same instant as calendar; null gives a cleared one (the epoch), to be
     * set by the caller.
     */
    public static Calendar calendarFor(Calendar calendar) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone(UTC));
        if (calendar == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(calendar.getTimeInMillis());
        }
        return utc;
    }

    // A locale-aware format for the skeleton ("MMMd", "yMMMd" ...), in UTC
    public static DateFormat forPattern(String skeleton, Locale locale) {
        DateFormat format = DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(TimeZone.getTimeZone(UTC));
        return format;
    }
}
