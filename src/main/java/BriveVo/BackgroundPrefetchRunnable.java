/*
 * Runs a two-stage background prefetch chosen by mode. Mode 0 builds a location from each String
 * pair through HomeLocationFragment.buildLocation, then hands the results to a new mode-1 instance
 * on the secondary executor. Mode 1 wraps each Place in a CachingResolver that falls back to it
 * and stores that list in AdImageCollector.cache under a fixed id. It then submits a TaskRunnable5
 * carrying the same id to the download executor.
 */
package BriveVo;

import android.content.Context;

import com.drameto.ads.AdImageCollector;

import java.util.ArrayList;
import java.util.HashMap;

public final class BackgroundPrefetchRunnable implements Runnable {
    public final int mode;
    public final Context context;
    public final ArrayList items;

    /**
     * Selects mode 0. Every element of entries must be a String[] with at least two items, or the
     * cast or index in run throws.
     */
    public BackgroundPrefetchRunnable(ArrayList entries, Context context) {
        mode = 0;
        items = entries;
        this.context = context;
    }

    /**
     * Selects mode 1. Only the parameter order tells the two constructors apart, and every element
     * here must be a Place.
     */
    public BackgroundPrefetchRunnable(Context context, ArrayList backgrounds) {
        mode = 1;
        this.context = context;
        items = backgrounds;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ArrayList helpers = items;
        Context appContext = context;
        switch (mode) {
            case 0:
                ArrayList result = new ArrayList<>();
                for (Object entry : helpers) {
                    String[] pair = (String[]) entry;
                    result.add(HomeLocationFragment.buildLocation(appContext, pair[0], pair[1]));
                }
                // The second stage is posted through runOnSecondaryExecutor rather than run inline.
                AppUtil.runOnSecondaryExecutor(new BackgroundPrefetchRunnable(appContext, result), "HomeLocationPagerView.prefetchBackgrounds");
                return;
            default:
                ArrayList providers = new ArrayList<>();
                for (Object place : helpers) {
                    // The mode-0 results arrive here, so buildLocation must return Place objects
                    // or this cast throws ClassCastException.
                    Place item = (Place) place;
                    Context context2 = appContext.getApplicationContext();
                    // EMPTY is kept when AppUtil.errorReporter is null or the provider
                    // constructor throws. Errors are swallowed so one place does not stop the
                    // loop.
                    ResourceLookup fallbackProvider = ResourceLookup.EMPTY;
                    if (AppUtil.errorReporter != null) {
                        try {
                            fallbackProvider = new ActivityLocationProvider(context2);
                        } catch (Exception | Error unused) {
                        }
                    }
                    CachingResolver cachedProvider = new CachingResolver(fallbackProvider);
                    cachedProvider.useFallback = true;
                    cachedProvider.fallbackValue = item;
                    providers.add(cachedProvider);
                }
                String id = "1b78db41-ec71-46b0-99b5-0d3c165a0a61";
                HashMap registry = AdImageCollector.cache;
                // Locking the shared map serializes this put with any other block that locks it. A
                // copy of the list goes under the fixed id, replacing any list an earlier run
                // stored there.
                synchronized (registry) {
                    registry.put(id, new ArrayList<>(providers));
                }
                // The task gets the same id that keys the provider list in the cache.
                TaskRunnable5 task = new TaskRunnable5(appContext.getApplicationContext(), 23, id);
                AdRuntime.executeSafely(AdRuntime.downloadExecutor, "\u4e0b\u8f09\u5de5\u4f5c", task);
                return;
        }
    }
}
