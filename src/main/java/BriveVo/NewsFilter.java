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
     * Lists the blocked news sources by name; ticking a source and confirming unblocks it, and
     * onChanged (may be null) then runs so the list can show its news again. Without blocked
     * sources a short notice is shown instead.
     */
    public static void showBlockedList(Context context, Runnable onChanged) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        java.util.LinkedHashMap blocked;
        synchronized (store) {
            blocked = store.loadBlockedMap();
        }
        if (blocked.isEmpty()) {
            android.widget.Toast.makeText(context, "沒有封鎖的媒體", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        final String[] keys = (String[]) blocked.keySet().toArray(new String[0]);
        String[] names = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            names[i] = String.valueOf(blocked.get(keys[i]));
        }
        final boolean[] checked = new boolean[keys.length];
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("已封鎖的媒體")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("解除封鎖", (dialog, which) -> {
                    boolean changed = false;
                    synchronized (store) {
                        java.util.LinkedHashMap map = store.loadBlockedMap();
                        for (int i = 0; i < keys.length; i++) {
                            if (checked[i] && map.remove(keys[i]) != null) changed = true;
                        }
                        if (changed) {
                            store.saveBlockedMap(map);
                            store.bumpVersion();
                        }
                    }
                    if (changed && onChanged != null) onChanged.run();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The key a news source (media) is prioritized or blocked under: its trimmed name, else the
     * host of its article URL (lower case, without "www."), else its icon URL; null when none is
     * known. The list and the reader build it from the same three values, so both find the same
     * setting.
     */
    public static String sourceKey(String iconUrl, String url, String name) {
        if (name != null && !name.trim().isEmpty()) {
            return name.trim();
        }
        if (url != null) {
            try {
                String host = java.net.URI.create(url.trim()).getHost();
                if (host != null && !host.isEmpty()) {
                    host = host.toLowerCase(java.util.Locale.ROOT);
                    return host.startsWith("www.") ? host.substring(4) : host;
                }
            } catch (Exception ignored) {
                // a malformed URL gives no host
            }
        }
        return iconUrl != null && !iconUrl.trim().isEmpty() ? iconUrl.trim() : null;
    }

    /** The source key of a list entry: its resolved URL is preferred over the source URL. */
    public static String sourceKey(NewsEntry entry) {
        NewsItem item = entry == null ? null : entry.item;
        if (item == null) return null;
        return sourceKey(item.sourceIconUrl, item.resolvedUrl != null ? item.resolvedUrl : item.sourceUrl, item.sourceName);
    }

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

    /**
     * The notice above the news list after a fetch: none after a successful one; after a failure
     * its message (or "更新失敗"), and when an earlier fetch succeeded how old the shown news is,
     * e.g. "連線逾時，顯示 5 分鐘前更新的新聞".
     */
    public static String statusText(boolean success, String message, long lastFetchAt, long now) {
        if (success) return null;
        String text = message != null && !message.isEmpty() ? message : "更新失敗";
        String age = DateFormats2.formatRelative(lastFetchAt, now);
        return age.isEmpty() ? text : text + "，顯示 " + age + "更新的新聞";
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
