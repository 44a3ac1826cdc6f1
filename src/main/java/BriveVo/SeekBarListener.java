package BriveVo;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.VerticalSeekBar;

/**
 * One listener class serves three targets chosen by kind. Kind 0 drives EewPlaybackController,
 * kind 1 drives ScreenHolder, kind 3 is a map screen's time bar (built with no arguments), and any
 * other kind drives a SeekBarPreference.
 */
public final class SeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    // Time bar (kind 3): the bar, the current time index, whether the user is dragging, the
    // request whose types are the time steps, and who is told of a newly chosen index.
    public SeekBar seekBar;
    public int position;
    public boolean tracking;
    public ParsedRequest parsed;
    public ShowDataListener listener;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A map screen's time bar; the screen sets seekBar and listener. */
    public SeekBarListener() {
        this(3, null);
    }

    /** Moves the time bar to index without reporting it as a user choice. */
    public final void seekTo(int index) {
        position = index;
        if (seekBar != null) seekBar.setProgress(index);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3: {
                // Only the user's moves choose another time step; seekTo only moves the bar.
                position = progress;
                if (fromUser && listener != null) listener.onIndexSelected(progress);
                return;
            }
            default: {
                SeekBar seekBar2 = seekBar;
                SeekBarPreference seekBarPreference = (SeekBarPreference)target;
                // While the bar is being dragged and updatesContinuously is off, user drags only refresh the text below.
                // The value is committed in onStopTrackingTouch instead.
                if (fromUser && (seekBarPreference.getUpdatesContinuously() || !tracking)) {
                    // The stored value is the bar position plus the minimum. Nothing is written when it
                    // already equals the current value.
                    if ((progress = seekBar2.getProgress() + seekBarPreference.getMin()) == seekBarPreference.getValue()) return;
                    if (seekBarPreference.callChangeListener(progress)) seekBarPreference.setValue(progress);
                    return;
                }
                // The shown text includes the minimum. For example, progress 5 with minimum 10
                // shows "15".
                int shownValue = progress + seekBarPreference.getMin();
                // The value label sits next to the bar in the preference row.
                TextView textView = ((View) seekBar2.getParent()).findViewById(androidx.preference.R.id.seekbar_value);
                if (textView == null) return;
                textView.setText(String.valueOf(shownValue));
                return;
            }
            case 0: {
                EewPlaybackController eewPlaybackController = (EewPlaybackController)target;
                // Programmatic progress changes never seek playback.
                if (!fromUser) {
                    return;
                }
                // Progress is read as a percentage of sWaveArrivalTime. For example, 50 with 40.0
                // seeks to 20.0. The seek and the time text get the same value.
                double d = progress / 100.0;
                d *= eewPlaybackController.sWaveArrivalTime;
                eewPlaybackController.playbackModel.seekTo(d);
                eewPlaybackController.updateTimeText(d);
                return;
            }
            case 1: 
        }
        ScreenHolder eewPanel = (ScreenHolder)target;
        // While suppressSeekEvents is set, every change is ignored before any volume handling.
        if (eewPanel.suppressSeekEvents) {
            String.format("\u3010SeekBar\u3011\u7a0b\u5f0f\u66f4\u65b0\u4e2d\uff0c\u5ffd\u7565 - progress=%d%%", progress);
            return;
        }
        // a drag on a VerticalSeekBar counts as a user change even when fromUser is false
        boolean touching = seekBar instanceof VerticalSeekBar && ((VerticalSeekBar)seekBar).userTouching;
        boolean byUser = fromUser || touching;
        boolean userTouching = seekBar instanceof VerticalSeekBar && ((VerticalSeekBar)seekBar).userTouching;
        Object[] formatArgs = new Object[5];
        formatArgs[0] = progress;
        formatArgs[1] = seekBar.getMax();
        formatArgs[2] = fromUser;
        formatArgs[3] = userTouching;
        formatArgs[4] = byUser;
        String.format("\u3010SeekBar\u3011onProgressChanged - progress=%d, max=%d, fromUser=%b, isUserTouching=%b, \u5224\u5b9a\u70ba\u4f7f\u7528\u8005\u64cd\u4f5c=%b", formatArgs);
        // Only user changes reach the volume callback. Each null link in the chain below stops it
        // quietly.
        if (!byUser) return;
        if (eewPanel.listener == null) return;
        String.format("\u3010SeekBar\u3011\u901a\u77e5 Activity \u97f3\u91cf\u8b8a\u5316: %d%%", progress);
        EewCoordinator volumeCallback = eewPanel.listener;
        String.format("\u97f3\u91cf\u6ed1\u687f\u8b8a\u5316: %d%% - \u50c5\u8abf\u6574\u7576\u4e0b\u64ad\u653e\u97f3\u91cf\uff08\u4e0d\u5132\u5b58\u8a2d\u5b9a\uff09", progress);
        EarthquakeSoundPlayer player = volumeCallback.mapSettings;
        if (player == null) return;
        // The percent is clamped to 0..100, so 120 becomes 100 and -5 becomes 0. It must be set
        // before applyVolume, which reads it.
        player.volumePercent = Math.max(0, Math.min(100, progress));
        player.applyVolume();
        String.format("setVolumePercent: %d%%\uff08\u64ad\u653e\u5668\u97f3\u91cf %.3f\uff09", player.volumePercent, Float.valueOf(VolumeConverter.percentToVolume(player.volumePercent)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3: {
                tracking = true;
                return;
            }
            default: {
                tracking = true;
                return;
            }
            case 0: {
                EewPlaybackController eewPlaybackController = (EewPlaybackController)target;
                // This is set even when not running. Pausing and cancelling the ticker happen only
                // while running.
                eewPlaybackController.hasPendingAlert = true;
                if (!eewPlaybackController.isRunning) return;
                eewPlaybackController.playbackCallback.stopSound();
                DelayedHandler ticker = eewPlaybackController.ticker;
                Handler handler = ticker.handler;
                if (handler == null) return;
                // Cancels the pending ticker task so it does not run during the drag.
                handler.removeCallbacks(ticker.task);
                return;
            }
            case 1: 
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3: {
                tracking = false;
                return;
            }
            default: {
                SeekBarPreference seekBarPreference = (SeekBarPreference)target;
                tracking = false;
                // Commits the final position once the drag ends. It writes only when the value
                // differs from the current value.
                if (seekBar.getProgress() + seekBarPreference.getMin() == seekBarPreference.getValue()) return;
                int value = seekBar.getProgress() + seekBarPreference.getMin();
                if (value == seekBarPreference.getValue()) return;
                if (seekBarPreference.callChangeListener(value)) seekBarPreference.setValue(value);
                return;
            }
            case 0: {
                EewPlaybackController eewPlaybackController = (EewPlaybackController)target;
                // Cleared on every drag end. Alerts are re-triggered only while running.
                eewPlaybackController.hasPendingAlert = false;
                if (!eewPlaybackController.isRunning) return;
                eewPlaybackController.triggerAlerts();
                return;
            }
            case 1: 
        }
        String.format("\u3010SeekBar\u3011\u505c\u6b62\u62d6\u52d5 - \u6700\u7d42 progress=%d", seekBar.getProgress());
    }
}
