/*
 * Static entry points that start a resource fetch and wrap it in a ForecastListener, or return the
 * ApiClient for the application context. Class loading registers the type adapters before either
 * method can run.
 */
package BriveVo;

import android.content.Context;

import java.lang.reflect.Type;

public abstract class ServiceFactory3 {
    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        AppUtils2.registerTypeAdapters();
    }

    public static ForecastListener createService(Context context, String url, Type type, ResultCallback11 callback, TaskRunnable3 loader) {
        ResourceFetcher2 op = ResourceFetcher2.create(context, url, type, callback);
        return new ForecastListener(op, loader, url);
    }

    public static ApiClient getInstance(Context context) {
        return ApiClient.getInstance(context.getApplicationContext());
    }
}
