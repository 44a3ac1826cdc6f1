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
}
