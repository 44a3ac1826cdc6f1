package BriveVo;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.notification.WeatherNotificationWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the status-bar weather (WeatherNotificationWorker): one run now (screen on, the
 * switch turned on, boot) or the periodic refresh, and cancels both when the feature is off.
 * A tag, when given, is added to the request so it can be told apart.
 */
public abstract class WeatherWorkScheduler {

    public static final String NOW_WORK = "weather_notification_now";
    public static final String PERIODIC_WORK = "weather_notification_periodic";

    /** The periodic refresh runs every 30 minutes (WorkManager allows 15 at the least). */
    public static final long PERIOD_MINUTES = 30L;

    /** One run as soon as possible; policy KEEP leaves a pending run in place. */
    public static void enqueue(Context context, ExistingWorkPolicy policy, String tag) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WeatherNotificationWorker.class);
        if (tag != null && !tag.isEmpty()) builder.addTag(tag);
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniqueWork(NOW_WORK, policy, builder.build());
    }

    /** The periodic refresh; REPLACE updates a scheduled one in place, KEEP leaves it. */
    public static void schedule(Context context, ExistingWorkPolicy policy, String tag) {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(
                WeatherNotificationWorker.class, PERIOD_MINUTES, TimeUnit.MINUTES);
        if (tag != null && !tag.isEmpty()) builder.addTag(tag);
        ExistingPeriodicWorkPolicy periodicPolicy = policy == ExistingWorkPolicy.KEEP
                ? ExistingPeriodicWorkPolicy.KEEP : ExistingPeriodicWorkPolicy.UPDATE;
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork(PERIODIC_WORK, periodicPolicy, builder.build());
    }

    /** Cancels the pending run and the periodic refresh. */
    public static void cancel(Context context) {
        WorkManager manager = WorkManager.getInstance(context.getApplicationContext());
        manager.cancelUniqueWork(NOW_WORK);
        manager.cancelUniqueWork(PERIODIC_WORK);
    }
}
