/*
 * Runnable whose task type, fixed at construction, picks between measuring the WebView cache and
 * clearing it. Type 0 sums the size of the cache directory's WebView subfolder and, once it
 * reaches the limit, dispatches a new task of type 2 through Dispatcher2 so the clearing runs as a
 * separate job. Every other type creates a temporary WebView, clears the cache including disk
 * files, and destroys the view. Failures are caught and ignored.
 */
package BriveVo;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;
import java.util.Locale;

public final class CacheCleanupTask implements Runnable {
    public final int taskType;
    public final Context context;

    public CacheCleanupTask(Context context, int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void run() {
        int type = taskType;
        WebView view = null;
        Context context = this.context;
        switch (type) {
            case 0: {
                // Limit in megabytes, used only in the formatted text; the check below uses bytes,
                // 250 × 1,048,576 = 262,144,000.
                Double limitMb = 250.0;
                try {
                    long size = NotificationUtils.getDirectorySize(new File(context.getCacheDir(), "WebView"));
                    Locale locale = Locale.US;
                    // Divides by 1024 × 1024, so 262,144,000 bytes gives 250.0.
                    double sizeMb = size / 1.048576E06;
                    String.format(locale, "WebView 快取 %.1f MB／門檻 %.0f MB",
                            Double.valueOf(sizeMb), limitMb);
                    // Comparing raw bytes avoids rounding in the megabyte value; a cache of
                    // exactly 262,144,000 bytes already triggers cleanup.
                    if (size >= 262144000L) {
                        String.format(locale, "WebView 快取 %.1f MB 超過門檻 %.0f MB，清理",
                                Double.valueOf(sizeMb), limitMb);
                        Dispatcher2.execute(new CacheCleanupTask(context, 2));
                    }
                } catch (Throwable e) {
                }
                return;
            }
            case 1: {
                Throwable error;
                try {
                    // WebView.clearCache acts on the application's shared cache, so a new,
                    // unattached view is enough to clear it.
                    view = new WebView(context);
                    view.clearCache(true);
                } catch (Throwable createError) {
                    // If creation or clearing failed, a view that was already created is still
                    // destroyed before returning.
                    try {
                        if (view != null) {
                            view.destroy();
                        }
                        return;
                    } catch (Throwable destroyError) {
                        error = destroyError;
                        return;
                    }
                }
                try {
                    view.destroy();
                } catch (Throwable destroyError) {
                    error = destroyError;
                }
                return;
            }
            // Type 2, dispatched by the size check, lands here and does the same work as type 1.
            default: {
                Throwable error;
                try {
                    view = new WebView(context);
                    view.clearCache(true);
                } catch (Throwable createError) {
                    try {
                        if (view != null) {
                            view.destroy();
                        }
                        return;
                    } catch (Throwable destroyError) {
                        error = destroyError;
                        return;
                    }
                }
                try {
                    view.destroy();
                } catch (Throwable destroyError) {
                    error = destroyError;
                }
                return;
            }
        }
    }
}
