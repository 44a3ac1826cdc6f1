package BriveVo;

import android.media.MediaPlayer;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

/**
 * Ends an intensity row's sound preview on the alert effects screen (RowClickListener kind 9)
 * once the sound has played: the player is released, the media volume given back and the row's
 * play icon reset, as when the row is tapped again. kind 1 is the only kind constructed.
 */
public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final EarthquakeAlertEffectsActivity activity;
    public final int kind;

    public PreviewCompletionListener(EarthquakeAlertEffectsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // A player that was already replaced by a newer preview is left to that preview.
        if (this.activity.mediaPlayer != mediaPlayer) {
            return;
        }
        // stopTestSound also clears the adapter's playing row and refreshes the rows.
        this.activity.stopTestSound();
    }

    /** A preview the player cannot play ends like a finished one; the error is handled here. */
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        onCompletion(mediaPlayer);
        return true;
    }
}
