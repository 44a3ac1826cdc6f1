package BriveVo;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

/**
 * The EEW screen's vibration. While pending, task (DispatchRunnable4 kind 19) vibrates once and
 * comes back every 3 seconds; schedule starts it at endTime.
 */
public final class DelayedHandler {
    // One vibration burst: 0.8 s on, 0.2 s off, twice.
    static final long[] PATTERN = {0L, 800L, 200L, 800L};

    public final Context context;
    // Set to null when the alert is released; every user checks for that.
    public Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable4 task = new DispatchRunnable4(19, this);
    // The user's vibration switch for this alert.
    public boolean vibrateEnabled;
    // True while the vibration loop runs.
    public boolean pending;
    // elapsedRealtime at which the loop's first burst is due.
    public long endTime;

    public DelayedHandler(Context context) {
        this.context = context;
    }

    /**
     * Posts the loop's first run for endTime; an endTime already past runs it at once.
     */
    public final void schedule() {
        if (handler == null) return;
        handler.removeCallbacks(task);
        handler.postDelayed(task, Math.max(0L, endTime - SystemClock.elapsedRealtime()));
    }

    /**
     * One burst. Alarm usage, so a phone on silent still vibrates.
     */
    public final void execute() {
        Vibrator vibrator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vm = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vm != null ? vm.getDefaultVibrator() : null;
        } else {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (vibrator == null || !vibrator.hasVibrator()) return;
        vibrator.vibrate(VibrationEffect.createWaveform(PATTERN, -1), new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
    }

    /**
     * Stops the loop and any burst in progress.
     */
    public final void clearPending() {
        pending = false;
        if (handler != null) handler.removeCallbacks(task);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.cancel();
    }
}
