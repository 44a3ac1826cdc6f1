/*
 * Handles clicks for an EewPlaybackController, with mode choosing the action: 0 toggles play and
 * pause, 1 rewinds to the start, and any other value stops playback and hides the panel. Each
 * branch reads and updates the owner's isRunning flag and playback model directly, so the flag
 * must match what the model is doing.
 */
package BriveVo;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final EewPlaybackController owner;

    public PlayerClickListener(EewPlaybackController obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        final EewPlaybackController owner = this.owner;
        switch (i) {
            case 0:
                if (owner.isRunning) {
                    owner.playbackModel.pause();
                    owner.stopPlayback();
                    owner.playPauseButton.setImageResource(DrawableIds.ic_play);
                    owner.isRunning = false;
                } else {
                    ReadyListener model = owner.playbackModel;
                    final boolean replayFlag = model.ready;
                    // When ready is set, play restarts instead of resuming: the flag is cleared,
                    // the position is reset to 0 and eewData is loaded again.
                    if (replayFlag) {
                        model.ready = false;
                        model.seekTo(0.0d);
                        model.load(owner.eewData);
                    } else {
                        model.resume();
                    }
                    owner.triggerAlerts();
                    owner.playPauseButton.setImageResource(DrawableIds.ic_pause);
                    owner.isRunning = true;
                }
                break;
            case 1:
                ReadyListener replayPauseBlock = owner.playbackModel;
                // Rewind does not touch isRunning or the button icon; it only resets the model,
                // the seek bar and the time text.
                replayPauseBlock.ready = false;
                replayPauseBlock.seekTo(0.0d);
                // Rewind the seek bar and time text to the start.
                owner.timeSeekBar.setProgress(0);
                owner.updateTimeText(0.0d);
                break;
            default:
                // Stop playback if running, then hide the panel.
                if (owner.isRunning) {
                    owner.playbackModel.pause();
                    owner.stopPlayback();
                    owner.isRunning = false;
                }
                // 8 is View.GONE, which hides the panel and frees its layout space.
                owner.rootView.setVisibility(8);
                owner.stopPlayback();
                owner.isRunning = false;
                break;
        }
    }
}
