package BriveVo;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;

/**
 * Re-arms an answer's draft work when the survey returns to the foreground: the draft is sent one
 * draft interval later, but never sooner than the background timeout.
 */
public final class DraftScheduleTask implements Runnable {
    public final long timeoutMillis;
    public final long intervalMillis;
    public final Context context;
    public final String answerId;

    public DraftScheduleTask(long timeoutMillis, long intervalMillis, Context context, String answerId) {
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
        this.context = context;
        this.answerId = answerId;
    }

    @Override
    public void run() {
        DraftReminder.schedule(Math.max(timeoutMillis, intervalMillis), ExistingWorkPolicy.REPLACE, context, answerId);
    }
}
