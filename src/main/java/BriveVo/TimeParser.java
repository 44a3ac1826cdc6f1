package BriveVo;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the API's time strings and formats dates in Taiwan time.
 */
public abstract class TimeParser {

    /** API times without an offset are Taiwan local time. */
    public static final TimeZone DEFAULT_TIME_ZONE = TimeZone.getTimeZone("Asia/Taipei");

    /**
     * Tried in this order; the first that parses the whole string wins. Offsets (XXX) come first so
     * that an ISO time with "+08:00" or "Z" keeps its own zone.
     */
    public static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd",
    };

    /**
     * Returns null for null, blank or unparseable input.
     */
    public static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(DEFAULT_TIME_ZONE);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(value, position);
            // Only a match of the whole string counts, so "2024-05-01 12:00" is not read as a date alone.
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Returns 0 for null, blank or unparseable text. Parsing uses the default time zone, and text
     * after the seconds is ignored.
     */
    public static long toEpochMillis(String s) {
        long l = 0L;
        if (s != null && !s.trim().isEmpty()) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).parse(s);
                if (date != null) {
                    l = date.getTime();
                }
            } catch (Exception e) {
            }
        }
        return l;
    }

    /**
     * A null date gives "".
     */
    public static String format(Date date, String pattern, TimeZone timeZone) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone != null ? timeZone : DEFAULT_TIME_ZONE);
        return format.format(date);
    }

    /**
     * Converts an API time (ISO with or without offset) to Taiwan local time in the given pattern.
     * Returns null when the text cannot be parsed.
     */
    public static String convertToLocal(String text, String pattern) {
        Date date = parse(text);
        return date == null ? null : format(date, pattern, DEFAULT_TIME_ZONE);
    }

    /**
     * Same as convertToLocal; the town models call it under this name.
     */
    public static String toLocalString(String text, String pattern) {
        return convertToLocal(text, pattern);
    }
}
