/*
 * Binds the replay control bar in rootView (play/pause, reset and close buttons, a time seek bar
 * and a progress label) to listeners, and loads an EEWProcessedData into the ReadyListener model
 * in one of two ways. showArrivedState puts playback at its end and pushes a final wave-distance
 * update to the model's EewCoordinator owner. replay rewinds it to the start. Both keep the data's
 * S-wave arrival time and intensity, and both hide rootView. triggerAlerts and stopPlayback start
 * and cancel the sound and vibration, which are enabled only after setAlertOptions turns on their
 * flags, since both start false.
 */
package BriveVo;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

public final class EewPlaybackController {
    public static final int IDLE_STATE = 0;
    public boolean hasPendingAlert;
    /**
     * Set true by showArrivedState and false by replay.
     */
    public boolean isFinished;
    public boolean isRunning;
    public EEWProcessedData eewData;
    /** The alert screen (TaskDispatcher kind 18 around EewCoordinator); told when the play state changes. */
    public TaskDispatcher countdownListener;
    /**
     * Total playback length in seconds, and the upper bound for the time label.
     */
    public double sWaveArrivalTime;
    public float intensityScale;
    public boolean soundEnabled;
    public boolean vibrateEnabled;

    public final View rootView;
    public final ReadyListener playbackModel;
    public final EarthquakeSoundPlayer playbackCallback;
    /**
     * Holds the handler, the vibration task and its own vibration flag, read directly by
     * triggerAlerts and stopPlayback.
     */
    public final DelayedHandler ticker;
    public final ImageButton playPauseButton;
    public final ImageButton resetButton;
    public final ImageButton closeButton;
    public final SeekBar timeSeekBar;
    public final TextView timeProgressText;

    /**
     * Every id looked up below must exist under rootView: findViewById returns null otherwise, and
     * the listener calls would throw a NullPointerException.
     */
    public EewPlaybackController(View rootView, ReadyListener playbackModel, EarthquakeSoundPlayer playbackCallback, DelayedHandler ticker) {
        this.isRunning = false;
        this.isFinished = false;
        this.hasPendingAlert = false;
        this.soundEnabled = false;
        this.vibrateEnabled = false;
        this.intensityScale = 0.0f;
        this.rootView = rootView;
        this.playbackModel = playbackModel;
        this.playbackCallback = playbackCallback;
        this.ticker = ticker;

        this.playPauseButton = rootView.findViewById(DetailIds.btn_play_pause);
        this.resetButton = rootView.findViewById(DetailIds.btn_reset);
        this.closeButton = rootView.findViewById(DetailIds.btn_close);
        this.timeSeekBar = rootView.findViewById(DetailIds.seekbar_time);
        this.timeProgressText = rootView.findViewById(DetailIds.tv_time_progress);

        // One listener class serves all three buttons, told apart by the index 0, 1 or 2.
        this.playPauseButton.setOnClickListener(new PlayerClickListener(this, 0));
        this.resetButton.setOnClickListener(new PlayerClickListener(this, 1));
        this.closeButton.setOnClickListener(new PlayerClickListener(this, 2));
        this.timeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(0, this));
    }

    /**
     * A null argument is ignored and leaves all state unchanged.
     */
    public final void showArrivedState(EEWProcessedData eewData) {
        if (eewData == null) return;
        this.eewData = eewData;
        this.sWaveArrivalTime = eewData.getSWaveArrivalTime();
        this.intensityScale = eewData.getIntensityScale();

        String.format("初始化為已抵達狀態，總時長: %.1f 秒, 震度: %.1f", this.sWaveArrivalTime, this.intensityScale);
        this.isRunning = false;
        this.isFinished = true;
        this.playPauseButton.setImageResource(DrawableIds.ic_play);
        // 100 is the end position for a SeekBar left at its default maximum of 100.
        this.timeSeekBar.setProgress(100);
        this.updateTimeText(this.sWaveArrivalTime);
        Object[] args = new Object[2];
        ReadyListener model = this.playbackModel;
        // Unlike replay, the model is not filled through load(). Its timing fields are written
        // directly, and it is marked as holding data but neither active nor paused.
        model.reset(true);
        model.earthquakeTimeMs = eewData.getEarthquakeTimeMs();
        model.durationSeconds = eewData.getSWaveArrivalTime();
        model.pWaveSpeed = eewData.getPWaveSpeed();
        model.sWaveSpeed = eewData.getSWaveSpeed();
        model.hasData = true;
        model.active = false;
        model.isPaused = false;
        // For example, 25.0 km becomes 25000.0 m.
        double distanceMeters = eewData.getDistanceKm() * 1000.0;
        double arrivalTime = model.durationSeconds;
        // Distance the P wave has covered by the S-wave arrival time
        double pWaveDistance = 1000.0 * arrivalTime * model.pWaveSpeed;
        args[0] = arrivalTime;
        args[1] = distanceMeters;
        String.format("", args);
        EewCoordinator coordinator = model.owner;
        // Without an owner the model is still set up, but no progress is shown.
        if (coordinator != null) {
            // If pWaveSpeed is in km/s the distance is in metres: an arrival time of 7.0 s and a
            // speed of 6.0 give 42000.0, passed with the epicentral distance.
            coordinator.updateProgress(0, 0, pWaveDistance, distanceMeters);
        }

        this.rootView.setVisibility(View.GONE);
    }

    /**
     * Clamps the shown time to the total, so 12.3 s with an arrival time of 10.0 s displays 10.0.
     */
    public final void updateTimeText(double currentTime) {
        double displayTime = Math.min(currentTime, this.sWaveArrivalTime);
        String timeText = String.format("", displayTime, this.sWaveArrivalTime);
        this.timeProgressText.setText(timeText);
    }

    /**
     * Only triggerAlerts reads these flags; stored values take effect on its next call.
     */
    public final void setAlertOptions(boolean playSound, boolean vibrate) {
        this.soundEnabled = playSound;
        this.vibrateEnabled = vibrate;
        new StringBuilder("音效/震動設定: sound=").append(playSound).append(", vibrate=").append(vibrate);
    }

    /**
     * Same null guard and view reset as showArrivedState, but the seek bar, label and model start
     * at zero.
     */
    public final void replay(EEWProcessedData data) {
        if (data == null) return;
        this.eewData = data;
        this.sWaveArrivalTime = data.getSWaveArrivalTime();
        this.intensityScale = data.getIntensityScale();
        this.isRunning = false;
        this.isFinished = false;
        this.playPauseButton.setImageResource(DrawableIds.ic_play);
        this.timeSeekBar.setProgress(0);
        this.updateTimeText(0.0);
        ReadyListener model = this.playbackModel;
        model.reset(true);
        // load fills the model from the data before rewind returns it to the start; reset(true)
        // runs first so that nothing from an earlier event remains.
        model.load(data);
        model.rewind();

        this.rootView.setVisibility(View.GONE);
        String.format("重播功能已初始化，總時長: %.1f 秒, 震度: %.1f", this.sWaveArrivalTime, this.intensityScale);
    }

    /**
     * Sound depends only on soundEnabled. Vibration needs three conditions: this controller's
     * flag, a non-null ticker handler and the ticker's own flag.
     */
    public final void triggerAlerts() {
        if (this.soundEnabled) {
            this.playbackCallback.playForIntensity(this.intensityScale);
        }
        if (this.vibrateEnabled) {
            DelayedHandler ticker = this.ticker;
            Handler handler = ticker.handler;
            if (handler != null && ticker.vibrateEnabled) {
                // A zero delay still queues the task on the handler's looper, not inline.
                handler.postDelayed(ticker.task, 0L);
            }
        }
    }

    /**
     * Stops the sound and drops any queued vibration task; with no handler there is nothing to
     * remove. The isRunning and isFinished flags are left as they are.
     */
    public final void stopPlayback() {
        this.playbackCallback.stopSound();
        DelayedHandler ticker = this.ticker;
        Handler handler = ticker.handler;
        if (handler != null) {
            handler.removeCallbacks(ticker.task);
        }
    }


}
