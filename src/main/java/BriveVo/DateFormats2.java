package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the CAP message list. SimpleDateFormat is not thread-safe, so each thread gets
 * its own.
 */
public abstract class DateFormats2 {

    /** CAP times carry their offset, for example "2024-05-01T12:00:00+08:00". */
    public static final ThreadLocal<SimpleDateFormat> parseFormat = ThreadLocal.withInitial(
            () -> new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US));

    /** Times shown in the list, in Taiwan time. */
    public static final ThreadLocal<SimpleDateFormat> displayFormat = ThreadLocal.withInitial(() -> {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
        return format;
    });

    /** Null for a null, blank or unparseable text. */
    public static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return parseFormat.get().parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * When the message was sent, in epoch milliseconds: ts (seconds) when present, else the parsed
     * sentAt, else 0.
     */
    public static long sentTime(CapMessages.Message message) {
        if (message.ts != null) {
            return message.ts * 1000L;
        }
        Date date = parseDate(message.sentAt);
        return date != null ? date.getTime() : 0L;
    }

    /**
     * How long ago time was, seen at now (both epoch milliseconds): "剛剛" under a minute, then
     * minutes, hours and days ("5 分鐘前", "3 小時前", "2 天前"); from 7 days on the date itself in
     * Taiwan time. An unknown time (0 or less) or a time after now gives "".
     */
    public static String formatRelative(long time, long now) {
        if (time <= 0 || time > now) {
            return "";
        }
        long minutes = (now - time) / 60000L;
        if (minutes < 1) return "剛剛";
        if (minutes < 60) return minutes + " 分鐘前";
        long hours = minutes / 60;
        if (hours < 24) return hours + " 小時前";
        long days = hours / 24;
        if (days < 7) return days + " 天前";
        return displayFormat.get().format(new Date(time));
    }
}
