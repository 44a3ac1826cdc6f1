/*
 * Runs one of two cache cleanup jobs chosen by mode, then hands the optional callback to
 * Dispatcher2.runOnUiThread, or to the main looper if scheduling fails. Mode 0 does the disk work:
 * the Glide image cache plus named folders under the app's cache directory. Any other mode first
 * empties in-memory caches and stored settings, then queues a mode 0 task in the background that
 * carries the same callback, so the callback is handed off only after the disk cleanup has run.
 * Each step has its own catch, so one failing store does not stop the rest.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import java.io.File;

public final class CacheCleanupTask2 implements Runnable {

    public final int mode;
    public final Context context;

    /**
     * Optional; when null, nothing is notified at the end of the cleanup.
     */
    public final Runnable callback;

    public CacheCleanupTask2(Context context, Runnable runnable, int i) {
        this.mode = i;
        this.context = context;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int index = 0;
        Runnable runnable = this.callback;
        Context context = this.context;
        switch (i) {
            case 0:
                // Clears the image disk cache and the other cache directories
                try {
                    Glide glide = Glide.get(context);
                    glide.getClass();
                    // The exception thrown here is caught just below, so on the main thread the
                    // Glide disk clear is skipped silently while the directory cleanup still runs.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        throw new IllegalArgumentException("You must call this method on a background thread");
                    }
                    glide.clearDiskCache();
                } catch (Exception ignored) {
                }
                File cacheDir = context.getCacheDir();
                String[] dirNames = DeviceUtils.CACHE_DIR_NAMES;
                // Only the first two names in CACHE_DIR_NAMES are visited; Glide's own cache
                // directory name is skipped because clearDiskCache above already handles it.
                while (index < 2) {
                    String name = dirNames[index];
                    if (!"image_manager_disk_cache".equals(name)) {
                        DeviceUtils.deleteRecursively(new File(cacheDir, name));
                    }
                    index++;
                }
                if (runnable != null) {
                    Dispatcher2.runOnUiThread(runnable);
                    return;
                }
                return;
            default:
                // Clears the stored configs, then runs mode 0 in the background
                try {
                    ApiClient.clearCache();
                } catch (Exception | Error ignored) {
                }
                try {
                    DeviceUtils.clearCaches();
                } catch (Exception | Error ignored) {
                }
                try {
                    Context appContext = SettingsStore.appContext;
                    if (appContext != null) {
                        SettingsStore.getInstance(appContext, "_APP_CONFIG").clear2();
                    }
                } catch (Exception | Error ignored) {
                }
                try {
                    // Uses the passed context's application context, unlike the other settings
                    // clears, which depend on SettingsStore.appContext being set and are skipped
                    // when it is null.
                    SettingsStore.getInstance(context.getApplicationContext(), "app_manifest").clear2();
                } catch (Exception | Error ignored) {
                }
                try {
                    String[] configKeys = new SduiMenuCache(context, 0).getConfigKeys();
                    int length = configKeys.length;
                    while (index < length) {
                        String configKey = configKeys[index];
                        Context appContext = SettingsStore.appContext;
                        if (appContext != null) {
                            SettingsStore.getInstance(appContext, configKey).clear2();
                        }
                        index++;
                    }
                    Context appContext = SettingsStore.appContext;
                    if (appContext != null) {
                        SettingsStore.getInstance(appContext, "_all_configs").clear2();
                    }
                } catch (Exception | Error ignored) {
                }
                try {
                    Context applicationContext = context.getApplicationContext();
                    Dispatcher2.runOnUiThread(new ContextTask(applicationContext, 4));
                    // The callback travels with the new mode 0 task instead of being run here, and
                    // the task gets the application context.
                    Dispatcher2.runInBackground(new CacheCleanupTask2(applicationContext, runnable, 0));
                    return;
                } catch (Exception | Error ignored) {
                    // If scheduling throws, the callback is still posted to the main looper so the
                    // caller is not left waiting.
                    if (runnable != null) {
                        new Handler(Looper.getMainLooper()).post(runnable);
                        return;
                    }
                    return;
                }
        }
    }
}
