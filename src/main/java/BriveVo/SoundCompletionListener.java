/*
 * Playback-completion callback that, on each completion, runs a TaskRunner built with code 25 and
 * this listener through AppUtil.runSafely under a fixed label.
 */
package BriveVo;

import android.media.MediaPlayer;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final EarthquakeSoundPlayer owner;

    public SoundCompletionListener(EarthquakeSoundPlayer earthquakeSoundPlayer) {
        this.owner = earthquakeSoundPlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AppUtil.runSafely(new TaskRunner(25, this), "lIIlIlIllI.onCompletion");
    }
}
