/*
 * Chooses small icons for notifications from a short keyword. Keywords are trimmed and
 * lower-cased, then matched against keywordIcons to find a drawable resource. applyIcon adds a
 * bitmap tier from MaterialIcons, cached in its LruCache, and ends with a default supplied by the
 * caller. isHttpUrl and drawableToBitmap are standalone helpers that check a URL prefix and
 * rasterise a drawable.
 */
package BriveVo;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class NotificationIcons {

    /**
     * Keys are lower-case and the map is unmodifiable, so every lookup must normalise the keyword
     * first.
     */
    public static final Map<String, Integer> keywordIcons;

    public static boolean isHttpUrl(String value) {
        if (TextUtils.isEmpty(value)) return false;
        String lower = value.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Returned by iconForKeyword for unknown or empty keywords; applyIcon does not use it and
     * falls back to its own defaultIconId instead.
     */
    public static final int defaultIcon = ColorRes.ic_stat_info;

    static {
        Map<String, Integer> map = new HashMap<>();
        map.put("info", ColorRes.ic_stat_info);
        map.put("message", ColorRes.ic_stat_cloud_message);
        map.put("earthquake", ColorRes.ic_stat_earthquake_report);
        keywordIcons = Collections.unmodifiableMap(map);
    }

    public static int iconForKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // For example, " Earthquake " becomes "earthquake" and maps to the earthquake report
            // icon.
            String key = keyword.trim().toLowerCase();
            Integer icon = keywordIcons.get(key);
            if (icon != null) {
                return icon;
            }
        }
        return defaultIcon;
    }

    public static void applyIcon(Context context, NotificationCompat.Builder builder,
                                 String keyword, int defaultIconId) {
        if (builder == null) return;

        // Known keywords take the resource path and return early, skipping the bitmap cache
        // entirely.
        boolean useResourceIcon = !TextUtils.isEmpty(keyword)
                && keywordIcons.containsKey(keyword.trim().toLowerCase());
        if (useResourceIcon) {
            Integer iconId = keywordIcons.get(keyword.trim().toLowerCase());
            if (iconId != null) {
                builder.setSmallIcon(iconId);
                return;
            }
        }

        // Unknown keywords fall back to a cached or freshly rendered bitmap icon
        Bitmap bitmap = null;
        LruCache cache = MaterialIcons.cache;
        // A null context or a blank keyword skips the bitmap tier and ends on defaultIconId.
        if (context != null && keyword != null && !keyword.trim().isEmpty()) {
            String key = keyword.trim().toLowerCase();
            Bitmap cached = (Bitmap) cache.get(key);
            if (cached != null) {
                bitmap = cached;
            } else {
                try {
                    // MaterialIcons must initialise successfully before its codepointMap is read;
                    // a false result leaves bitmap null.
                    if (MaterialIcons.initialize(context)) {
                        Integer resId = (Integer) MaterialIcons.codepointMap.get(key);
                        if (resId != null) {
                            Bitmap loaded = MaterialIcons.createIconBitmap(context, resId);
                            if (loaded != null) {
                                // Only successful renders are cached, so a keyword whose bitmap
                                // failed is tried again on the next call.
                                cache.put(key, loaded);
                            }
                            bitmap = loaded;
                        }
                    }
                } catch (Error | Exception e) {
                }
            }
        }
        if (bitmap != null) {
            try {
                // If wrapping the bitmap fails, the error is swallowed and defaultIconId below is
                // used.
                IconCompat iconCompat = IconCompat.createWithBitmap(bitmap);
                builder.setSmallIcon(iconCompat);
                return;
            } catch (Error | Exception e) {
            }
        }

        builder.setSmallIcon(defaultIconId);
    }

    public static Bitmap drawableToBitmap(Context context, int iconResId) {
        try {
            Drawable drawable = context.getDrawable(iconResId);
            if (drawable == null) return null;
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                // A BitmapDrawable's own bitmap is returned as is, without drawing.
                if (bmp != null) return bmp;
            }
            // An intrinsic size of -1 (none) or 0 is clamped to 1, so such a drawable renders into
            // a 1x1 bitmap.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (Error | Exception e) {
            // Any failure, including a resource that cannot be found, yields null.
            return null;
        }
    }
}
