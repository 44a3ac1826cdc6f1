/*
 * Adds a late follow-up to an alarm record already in the usage queue, then runs usage processing.
 * It loads the queue. When the last Analytics event time lies in the window around eventTime, it
 * appends that event's name against recordId, raises minValue and saves before processing.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AlarmFollowUpTask implements Runnable {
    public final Context context;
    public final long recordId;
    public final long eventTime;

    public AlarmFollowUpTask(Context context, long recordId, long eventTime) {
        this.context = context;
        this.recordId = recordId;
        this.eventTime = eventTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        long recordId = this.recordId;
        long eventTime = this.eventTime;
        try {
            AtomicBoolean atomicBoolean = CheckinUploader.running;
            AppConfig.UserLogBlock userlog = ConfigManager.getInstance(context).config.userlog;
            UsageConfig usageConfig;
            try {
                // A config that fails to parse falls back to the defaults rather than skipping the
                // work.
                usageConfig = UsageConfig.from(userlog);
            } catch (RuntimeException e) {
                usageConfig = UsageConfig.defaults();
            }
            TraceSpan traceSpan = UsageQueueManager.loadQueue(context);
            // With no stored queue, nothing is appended or processed.
            if (traceSpan != null) {
                long lastEventTime = Analytics.lastEventTime;
                // Only attach an event seen from 5 s before to 3 s after this one.
                if (lastEventTime > 0 && lastEventTime >= eventTime - 5000 && lastEventTime <= eventTime + 3000) {
                    // Example: an eventTime of 10000 accepts last event times from 5000 to 13000.
                    // Times of 4999 or 13001 are skipped, and 0 means no event has been seen yet.
                    UsageQueueManager.appendEvent(traceSpan, recordId, Analytics.lastEventName);
                    // minValue only moves forward, never back.
                    traceSpan.minValue = Math.max(traceSpan.minValue, eventTime);
                    UsageQueueManager.saveQueue(context, traceSpan);
                }
                UsageQueueManager.processUsage(context, usageConfig, traceSpan);
            }
        } catch (Error | Exception unused) {
        }
    }
}
