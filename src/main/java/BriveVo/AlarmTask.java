/*
 * Records one alarm event in the usage queue and sets the upload timing around it. A task whose
 * token is current cancels the pending upload and, after saving the record, schedules a fresh
 * UserLogTask after flushDelaySeconds. Alert events are processed at once; other events get an
 * AlarmFollowUpTask timed for three seconds after eventTime. Any error or exception is swallowed.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AlarmTask implements Runnable {
    public final Context context;
    public final long eventTime;
    public final boolean fromAlert;
    /**
     * Compared with UsageQueueManager.lastFlushMillis to decide whether this task owns the upload
     * schedule.
     */
    public final long token;

    public AlarmTask(Context context, long eventTime, boolean fromAlert, long token) {
        this.context = context;
        this.eventTime = eventTime;
        this.fromAlert = fromAlert;
        this.token = token;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        long eventTime = this.eventTime;
        boolean fromAlert = this.fromAlert;
        long token = this.token;
        try {
            // Only the task whose token matches lastFlushMillis cancels and reschedules the pending
            // upload. Stale tokens still record, but leave the upload alone.
            boolean isActive = token == UsageQueueManager.lastFlushMillis;
            if (isActive) {
                Future<?> future = UsageQueueManager.pendingUpload;
                UsageQueueManager.pendingUpload = null;
                if (future != null) {
                    // cancel(false) lets an upload that is already running finish; only an upload
                    // not yet started is dropped.
                    future.cancel(false);
                }
            }
            AtomicBoolean checkinState = CheckinUploader.running;
            AppConfig.UserLogBlock userlog = ConfigManager.getInstance(context).config.userlog;
            UsageConfig usageConfig;
            try {
                usageConfig = UsageConfig.from(userlog);
            } catch (RuntimeException e) {
                usageConfig = UsageConfig.defaults();
            }
            TraceSpan traceSpan = UsageQueueManager.loadQueue(context);
            if (traceSpan != null) {
                // Alert events are enqueued with kind 3 and the tag "alert_screen", other events
                // with kind 1 and no tag. The returned id is what the follow-up task appends its
                // event against.
                long recordId = UsageQueueManager.enqueueRecord(context, usageConfig, traceSpan, eventTime, fromAlert ? 3 : 1, fromAlert ? "alert_screen" : null);
                if (fromAlert) {
                    traceSpan.minValue = Math.max(traceSpan.minValue, eventTime);
                }
                // Saved before the upload or follow-up is scheduled, so the follow-up, which
                // reloads the queue, sees the new record.
                UsageQueueManager.saveQueue(context, traceSpan);
                if (isActive) {
                    UsageQueueManager.pendingUpload = UsageLogExecutor.executor.schedule(new UserLogTask(context, token, 1), usageConfig.flushDelaySeconds, TimeUnit.SECONDS);
                }
                if (fromAlert) {
                    UsageQueueManager.processUsage(context, usageConfig, traceSpan);
                } else {
                    // The delay is eventTime + 3000 - now, floored at zero. With eventTime 10000
                    // and now 11500 it waits 1500 ms; with now 14000 it runs at once. Firing at
                    // the end of the window lets an event up to 3 s late be attached.
                    UsageLogExecutor.executor.schedule(new AlarmFollowUpTask(context, recordId, eventTime), Math.max(0L, 3000 + eventTime - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                }
            }
        } catch (Error | Exception unused) {
        }
    }
}
