package BriveVo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Supplier;

/**
 * Makes the per-thread date formats (ThreadLocal.withInitial); kind picks the pattern. All use
 * Taiwan time.
 */
public final class DateFormatFactory implements Supplier<SimpleDateFormat> {
    public final int kind;

    public DateFormatFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SimpleDateFormat get() {
        SimpleDateFormat format;
        switch (this.kind) {
            case 5:
                // Parses the ISO origin time of a quake report, e.g. 2024-04-03T07:58:09+08:00.
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
                break;
            case 6:
                // Display text; formatRelativeTime parses it back with the same pattern.
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                break;
            case 2:
            case 3:
            default:
                // Absolute date and time of list rows and timestamps.
                format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
                break;
        }
        format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
        return format;
    }
}
