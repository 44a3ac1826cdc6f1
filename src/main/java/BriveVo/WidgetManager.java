package BriveVo;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.widget.WeatherWidgetProvider;
import com.drameto.TaiwanWeatherInformation.widget.WeatherWidgetWorker;

import java.util.concurrent.TimeUnit;

/**
 * The home-screen widgets of this app and their scheduled redraws: a periodic refresh while any
 * widget exists, plus the one retry that waits for the network.
 */
public final class WidgetManager {

    public static final String PERIODIC_WORK = "weather_widget_periodic";
    public static final String RETRY_WORK = "weather_widget_retry_online";

    /** Same period as the status-bar weather. */
    public static final long PERIOD_MINUTES = 30L;

    private WidgetManager() {
    }

    public static int[] widgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        return manager.getAppWidgetIds(new ComponentName(context, WeatherWidgetProvider.class));
    }

    /** Schedules the periodic refresh, or cancels all widget work when no widget is left. */
    public static void reschedule(Context context) {
        if (widgetIds(context).length == 0) {
            cancelAll(context);
            return;
        }
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                WeatherWidgetWorker.class, PERIOD_MINUTES, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static void cancelAll(Context context) {
        WorkManager manager = WorkManager.getInstance(context.getApplicationContext());
        manager.cancelUniqueWork(PERIODIC_WORK);
        manager.cancelUniqueWork(RETRY_WORK);
    }
}
