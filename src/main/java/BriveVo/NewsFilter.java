package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the news list (which entries show, their times) and of the analytics screen names:
 * a view reports the screen of the activity it sits in, or the given fallback.
 */
public abstract class NewsFilter {

    //------------------------------Screen names------------------------------//

    /**
     * The current screen of the activity behind context (a tabbed screen reports its current
     * page); fallback when the context is no app screen or the screen has no name.
     */
    public static String categoryFor(Context context, String fallback) {
        Context c = context;
        // Views and dialogs may hold a wrapper (theme, dialog) around the activity.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) break;
            c = base;
        }
        if (c instanceof BaseActivity2) {
            String name = ((BaseActivity2) c).getCurrentScreenName();
            if (name != null && !name.isEmpty()) return name;
        }
        return fallback;
    }

    public static String describeScreen(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    public static String screenParams(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    public static String resolveKey(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    public static String forSource(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    public static String sourceFor(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    public static String getSourceName(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    public static String channelState(Context context, String fallback) {
        return categoryFor(context, fallback);
    }

    //------------------------------Weather channel------------------------------//

    /** True when the user turned the ongoing-weather channel (or all app notifications) off. */
    public static boolean checkChannel(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) return true;
        // A channel not created yet counts as on.
        NotificationChannelCompat channel = manager.getNotificationChannelCompat("kny_weather_ongoing_v1");
        return channel != null && channel.getImportance() == NotificationManagerCompat.IMPORTANCE_NONE;
    }

    //------------------------------News entries------------------------------//

    /**
     * The entries to show now: entries with an item, not ads when hideAds, inside their
     * showFrom..showUntil window (seconds, both inclusive) and not marked invisible.
     */
    public static ArrayList filter(List entries, boolean hideAds) {
        ArrayList out = new ArrayList();
        if (entries == null) return out;
        long now = System.currentTimeMillis();
        for (Object o : entries) {
            NewsEntry entry = (NewsEntry) o;
            NewsItem item = entry == null ? null : entry.item;
            if (item == null) continue;
            if (hideAds && Boolean.TRUE.equals(item.ad)) continue;
            if (item.showFrom != null && now < item.showFrom * 1000L) continue;
            if (item.showUntil != null && now > item.showUntil * 1000L) continue;
            // A null visible flag counts as visible.
            if (item.visible != null && !item.visible) continue;
            out.add(entry);
        }
        return out;
    }

    /** Publish time in ms (ts is in seconds); 0 when unknown. */
    public static long getPublishMillis(NewsItem item) {
        if (item == null || item.ts == null) return 0L;
        return item.ts * 1000L;
    }

    /** Sort time in ms: sortAt (seconds, may be fractional), else the publish time. */
    public static long toTimestamp(NewsItem item) {
        if (item != null && item.sortAt != null) {
            return (long) (item.sortAt * 1000.0d);
        }
        return getPublishMillis(item);
    }
}
