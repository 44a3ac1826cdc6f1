package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The clock of the EEW alert screen's countdown and replay. Playback time t runs in seconds from
 * the quake's origin; the S wave reaches the user at durationSeconds. While active, it ticks every
 * 100 ms (DispatchRunnable4 kind 13): the coordinator gets the seconds and centiseconds left and
 * the P- and S-wave radii, and half a second after the S wave has arrived the clock finishes once.
 * Outside replay mode (the alert as it happens) t follows the wall clock since the quake's
 * origin; in replay t starts at 0 and can be paused, resumed and moved.
 */
public final class ReadyListener {
    /** One tick's values for EewCoordinator.updateProgress. */
    public static final class Progress {
        public final int step;        // whole seconds left
        public final int total;       // centiseconds left within the second
        public final double fraction; // P-wave radius in metres
        public final double elapsed;  // S-wave radius in metres
        public final double offset;   // seconds left, negative once the S wave has passed

        public Progress(int step, int total, double fraction, double elapsed, double offset) {
            this.step = step;
            this.total = total;
            this.fraction = fraction;
            this.elapsed = elapsed;
            this.offset = offset;
        }
    }

    public EewCoordinator owner;
    /** Listener slot of the screen; cleared when the screen releases the clock. */
    public Object callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable4 nextRunnable = new DispatchRunnable4(13, this);

    /** The clock runs (ticks are posted). */
    public boolean active;
    public boolean stopped;
    public boolean isPaused;
    /** The S wave has arrived: finish() has run. */
    public boolean ready;
    public boolean replayMode;
    public boolean hasData;
    /** UTC epoch millis at which t was 0. */
    public long startTimeMs;
    /** t at the moment of a pause. */
    public double pausedAt;
    /** S-wave arrival time at the user, in seconds from the origin. */
    public double durationSeconds;
    public long earthquakeTimeMs;
    /** Wave speeds in km/s. */
    public double pWaveSpeed;
    public double sWaveSpeed;

    public static long nowUtc() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    /** Stops the clock and forgets its position; with clearData also the loaded quake. */
    public final void reset(boolean clearData) {
        handler.removeCallbacks(nextRunnable);
        active = false;
        stopped = false;
        isPaused = false;
        ready = false;
        startTimeMs = 0L;
        pausedAt = 0.0;
        if (clearData) {
            hasData = false;
        }
    }

    /** Takes the quake's times and wave speeds. */
    public final void setData(EEWProcessedData data) {
        earthquakeTimeMs = data.getEarthquakeTimeMs();
        durationSeconds = data.getSWaveArrivalTime();
        pWaveSpeed = data.getPWaveSpeed();
        sWaveSpeed = data.getSWaveSpeed();
        hasData = true;
    }

    /** Takes the quake and plays from the current position (0 after a reset or seekTo(0)). */
    public final void load(EEWProcessedData data) {
        if (data == null) return;
        setData(data);
        resume();
    }

    /** Replay from the origin: t = 0, paused until resume(). */
    public final void rewind() {
        handler.removeCallbacks(nextRunnable);
        active = false;
        ready = false;
        seekTo(0.0);
        isPaused = true;
    }

    /** Moves t to the given second; a running clock keeps running from there. */
    public final void seekTo(double seconds) {
        pausedAt = seconds;
        startTimeMs = nowUtc() - Math.round(seconds * 1000.0);
        // Moving back before the arrival makes the arrival happen again.
        if (seconds < durationSeconds) {
            ready = false;
        }
    }

    public final void pause() {
        if (!active) return;
        pausedAt = currentTime();
        isPaused = true;
        active = false;
        handler.removeCallbacks(nextRunnable);
    }

    public final void resume() {
        if (!hasData) return;
        // Continue from where the pause left t.
        startTimeMs = nowUtc() - Math.round(pausedAt * 1000.0);
        isPaused = false;
        stopped = false;
        active = true;
        handler.removeCallbacks(nextRunnable);
        handler.post(nextRunnable);
    }

    public final void stop() {
        stopped = true;
        active = false;
        handler.removeCallbacks(nextRunnable);
    }

    /** In replay mode the replay controls run the clock; otherwise it follows the quake's origin. */
    public final void setReplayMode(boolean replay) {
        replayMode = replay;
    }

    /** New or updated quake data; outside replay mode the clock (re)starts at the quake's origin. */
    public final void applyData(EEWProcessedData data) {
        if (data == null) return;
        setData(data);
        if (!replayMode) {
            startTimeMs = earthquakeTimeMs;
            isPaused = false;
            stopped = false;
            if (!active) {
                active = true;
                handler.removeCallbacks(nextRunnable);
                handler.post(nextRunnable);
            }
        }
    }

    /** t in seconds. */
    public final double currentTime() {
        if (isPaused || !active) return pausedAt;
        return (nowUtc() - startTimeMs) / 1000.0;
    }

    /** Advances to now and returns what the screen shows. */
    public final Progress nextProgress() {
        double t = Math.max(0.0, currentTime());
        double left = durationSeconds - t;
        double shown = Math.max(0.0, left);
        int seconds = (int) Math.floor(shown);
        // Example: 7.456 s left shows 07 and 45.
        int centis = Math.min(99, (int) Math.floor((shown - seconds) * 100.0));
        double pRadius = t * pWaveSpeed * 1000.0;
        double sRadius = t * sWaveSpeed * 1000.0;
        return new Progress(seconds, centis, pRadius, sRadius, left);
    }

    /** The S wave has arrived: runs once per arrival and tells the screen. */
    public final void finish() {
        if (ready) return;
        ready = true;
        EewCoordinator coordinator = owner;
        if (coordinator != null) {
            coordinator.onSWaveArrived();
        }
    }

    /** Hands a tick failure to the screen's error log. */
    public final void logError(String message, Throwable error) {
        EewCoordinator coordinator = owner;
        if (coordinator != null && coordinator.errorReporter != null) {
            coordinator.errorReporter.logMessage(2, message, error);
        }
    }
}
