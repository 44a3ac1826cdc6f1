package BriveVo;

import android.os.Handler;
import android.os.Looper;

/**
 * The app-wide EEW countdown: while an alert's S-wave deadline lies ahead, activeLive is TRUE (the
 * earthquake tab shows its live dot). The EEW history page sets the deadline (IndexedDeadlineTask);
 * tickRunnable checks it once a second on the main thread and turns the flag off when it passes.
 */
public final class EewCountdown {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Epoch millis of the latest S-wave arrival; 0 means no countdown is running. */
    public static long deadlineMillis;
    public static final BooleanHolder activeLive = new BooleanHolder(Boolean.FALSE);

    public static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (deadlineMillis > 0L && System.currentTimeMillis() < deadlineMillis) {
                if (!Boolean.TRUE.equals(activeLive.getValue())) {
                    activeLive.setValue(Boolean.TRUE);
                }
                handler.postDelayed(this, 1000L);
                return;
            }
            // The deadline has passed (or was cleared): the countdown ends.
            deadlineMillis = 0L;
            if (Boolean.TRUE.equals(activeLive.getValue())) {
                activeLive.setValue(Boolean.FALSE);
            }
        }
    };

    private EewCountdown() {
    }
}
