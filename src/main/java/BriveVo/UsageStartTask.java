package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Starts a foreground period of the usage log when the app comes to the foreground (on
 * UsageLogExecutor): records the start, then ticks every foregroundIntervalSec (UserLogTask kind
 * 1) until the app goes to the background. A start is dropped when a stop or a newer start came
 * after it was scheduled (generation).
 */
public final class UsageStartTask implements Runnable {
    public final Context context;
    public final long startTime;
    /** True when the start came while the EEW alert screen was shown. */
    public final boolean eewAlive;
    public final long generation;

    public UsageStartTask(Context context, long startTime, boolean eewAlive, long generation) {
        this.context = context;
        this.startTime = startTime;
        this.eewAlive = eewAlive;
        this.generation = generation;
    }

    @Override
    public final void run() {
        try {
            if (this.generation != UsageQueueManager.generation) {
                return;
            }
            // The ticks of this period carry its start time; an older tick finds it changed and stops.
            UsageQueueManager.lastFlushMillis = this.startTime;
            Future<?> previous = UsageQueueManager.scheduledFuture;
            UsageQueueManager.scheduledFuture = null;
            if (previous != null) {
                previous.cancel(false);
            }
            AppConfig.UserLogBlock userLogBlock = ConfigManager.getInstance(this.context).config.userlog;
            UsageConfig usageConfig;
            try {
                usageConfig = UsageConfig.from(userLogBlock);
            } catch (RuntimeException e) {
                usageConfig = UsageConfig.defaults();
            }
            TraceSpan queue = UsageQueueManager.loadQueue(this.context);
            if (queue != null) {
                // A start while the alert screen is shown is marked as coming from it.
                UsageQueueManager.enqueueRecord(this.context, usageConfig, queue, this.startTime, 2, this.eewAlive ? "alert_screen" : null);
                UsageQueueManager.saveQueue(this.context, queue);
                UsageQueueManager.scheduledFuture = UsageLogExecutor.executor.schedule(new UserLogTask(this.context, this.startTime, 1), usageConfig.foregroundIntervalSec, TimeUnit.SECONDS);
                UsageQueueManager.processUsage(this.context, usageConfig, queue);
            }
        } catch (Exception | Error e) {
        }
    }
}
