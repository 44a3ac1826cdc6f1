package BriveVo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the moon calculations: the instant to compute for (calendar, in Taiwan time) and the
 * texts the moon screens show for rise/set times and days to the next phase.
 */
public abstract class MoonCalculation {
    public static final TimeZone timeZone = TimeZone.getTimeZone("Asia/Taipei");

    public final Calendar calendar = Calendar.getInstance(timeZone);

    public final ObserverLocation getObserver() {
        return new ObserverLocation((Calendar) this.calendar.clone());
    }

    public abstract Object compute();

    /**
     * The event on the given day as "HH:mm". Without one that day, the next one with its date
     * ("明天 HH:mm" or "M/d HH:mm"), else a dash.
     */
    public static String formatRiseSet(Date event, Date nextEvent, Date base) {
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        time.setTimeZone(timeZone);
        if (event != null) {
            return time.format(event);
        }
        if (nextEvent == null) {
            return "—";
        }
        Calendar baseDay = Calendar.getInstance(timeZone);
        baseDay.setTime(base);
        baseDay.add(Calendar.DAY_OF_MONTH, 1);
        Calendar eventDay = Calendar.getInstance(timeZone);
        eventDay.setTime(nextEvent);
        if (baseDay.get(Calendar.YEAR) == eventDay.get(Calendar.YEAR) && baseDay.get(Calendar.DAY_OF_YEAR) == eventDay.get(Calendar.DAY_OF_YEAR)) {
            return "明天 " + time.format(nextEvent);
        }
        SimpleDateFormat dated = new SimpleDateFormat("M/d HH:mm", Locale.TAIWAN);
        dated.setTimeZone(timeZone);
        return dated.format(nextEvent);
    }

    /**
     * For example 0 days gives "今天（12/25）", 1 gives "明天（12/26）" and 5 gives "5 天後（12/30）".
     */
    public static String formatDaysAway(int days, Date date) {
        SimpleDateFormat dated = new SimpleDateFormat("M/d", Locale.TAIWAN);
        dated.setTimeZone(timeZone);
        String day = dated.format(date);
        if (days <= 0) {
            return "今天（" + day + "）";
        }
        if (days == 1) {
            return "明天（" + day + "）";
        }
        return days + " 天後（" + day + "）";
    }
}
