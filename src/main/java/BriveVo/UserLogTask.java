/*
 * Runnable with two jobs chosen by type: type 0 initializes EventLogger and hands a TimestampTask
 * to an executor, and any other type runs one periodic usage-log step. When a queue loads, that
 * step reschedules itself as type 1 with the same startTime. The cycle therefore repeats only
 * while UsageQueueManager.lastFlushMillis still equals that time.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserLogTask implements Runnable {
    public final int type;
    public final Context context;
    public final long startTime;

    public UserLogTask(Context context, long startTime, int type) {
        this.type = type;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Context appContext = this.context;
                long time = this.startTime;
                try {
                    EventLogger.init(appContext); ExecutorHolder3.executor.execute(new TimestampTask(time, 0));
                } catch (Exception | Error unused) {
                }
                break;
            default:
                Context context = this.context;
                long startTime = this.startTime;
                // Any Exception or Error in this step is swallowed.
                try {
                    UsageQueueManager.scheduledFuture = null;
                    // A task whose startTime no longer matches the last flush does nothing.
                    if (startTime == UsageQueueManager.lastFlushMillis) {
                        AtomicBoolean atomicBoolean = CheckinUploader.running;
                        UsageConfig usageConfig;
                        AppConfig.UserLogBlock userLogBlock = ConfigManager.getInstance(context).config.userlog;
                        try {
                            // A config that fails to convert with a RuntimeException falls back to
                            // defaults.
                            usageConfig = UsageConfig.from(userLogBlock);
                        } catch (RuntimeException unused) {
                            usageConfig = UsageConfig.defaults();
                        }
                        TraceSpan trace = UsageQueueManager.loadQueue(context);
                        // With no loaded queue, nothing is recorded and no further run is
                        // scheduled.
                        if (trace != null) {
                            UsageQueueManager.enqueueRecord(context, usageConfig, trace, System.currentTimeMillis(), 2, null);
                            UsageQueueManager.saveQueue(context, trace);
                            // Runs again after foregroundIntervalSec seconds; for example, 60
                            // gives one run per minute while the start time still matches.
                            UsageQueueManager.scheduledFuture = UsageLogExecutor.executor.schedule(new UserLogTask(context, startTime, 1), usageConfig.foregroundIntervalSec, TimeUnit.SECONDS);
                            UsageQueueManager.processUsage(context, usageConfig, trace);
                        }
                    }
                } catch (Exception | Error unused3) {
                }
                break;
        }
    }
}
