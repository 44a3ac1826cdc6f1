/*
 * A Runnable that carries a target object and a millisecond value and picks its work by taskType.
 * Type 0 shows a formatted date as the error text of a date-picker input field. Every other type
 * treats the value as a new duration for a timed segment and reschedules that segment's pending
 * request for the time left.
 */
package BriveVo;

import android.os.SystemClock;

import com.google.android.material.textfield.TextInputLayout;

public final class DeferredAction implements Runnable {
    public final int taskType;
    public final Object target;
    public final long timestamp;

    public DeferredAction(Object target, long timestamp, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        long timestamp = this.timestamp;
        Object target = this.target;
        switch (taskType) {
            case 0 -> {
                com.google.android.material.datepicker.IIl iil = (com.google.android.material.datepicker.IIl) target;
                String formattedDate = NotificationUtils.formatDate(timestamp);
                TextInputLayout layout = iil.Illl;
                // Spaces become non-breaking spaces (char 160), so the date is not split across
                // lines inside the error text.
                layout.setError(String.format(iil.lIll, formattedDate.replace(' ', (char) 160)));
                iil.l();
            }
            default -> {
                BroadcastPoint broadcastPoint = (BroadcastPoint) target;
                RequestHandle requestHandle = (RequestHandle) broadcastPoint.first;
                SegmentState segmentState = (SegmentState) broadcastPoint.second;
                // A negative value is clamped to zero, so the stored duration is never below 0.
                segmentState.durationMs = Math.max(0L, timestamp);
                // Only a segment that has started (start time 0 or more) and is not paused is
                // rescheduled; otherwise only the stored duration changes.
                if (segmentState.startTimeMs >= 0 && !segmentState.paused) {
                    Dispatcher2.cancel(requestHandle);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long remainingMs = 0;
                    if (!segmentState.paused) {
                        long j = segmentState.startTimeMs;
                        if (j >= 0) {
                            // Example: duration 5000, start 1000 and now 3500 give 5000 - 2500 =
                            // 2500 ms left; if more time than the duration has passed, the result
                            // clamps to 0.
                            remainingMs = Math.max(0L, segmentState.durationMs - (elapsedRealtime - j));
                        }
                    }
                    Dispatcher2.schedule(requestHandle, remainingMs);
                }
            }
        }
    }
}
