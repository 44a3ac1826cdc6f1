package BriveVo;

import android.media.MediaPlayer;

/**
 * A playback error of the alert sound: it is reported and the player is released through
 * stopSound, so the next alert starts with a fresh player. Returning true marks the error as
 * handled, so no completion callback follows it.
 */
public final class SoundErrorListener implements MediaPlayer.OnErrorListener {
    public final EarthquakeSoundPlayer owner;

    public SoundErrorListener(EarthquakeSoundPlayer earthquakeSoundPlayer) {
        this.owner = earthquakeSoundPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppUtil.reportSafely("EarthquakeSoundPlayer.onError",
                new IllegalStateException("MediaPlayer error what=" + what + " extra=" + extra));
        owner.stopSound();
        return true;
    }
}
