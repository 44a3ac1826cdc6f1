package BriveVo;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * The image player's playback steps. Kind 0 starts playback; kind 1 is the ticker that shows the
 * next frame and posts itself again while playing (after the last frame it starts over).
 */
public final class PlaybackRunnable implements Runnable {
    // One frame every half second while playing.
    public static final long FRAME_DELAY_MS = 500L;

    public final ObserveImagePlayerFragment fragment;
    public final int kind;

    public PlaybackRunnable(ObserveImagePlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ObserveImagePlayerFragment f = this.fragment;
        if (kind == 0) {
            f.isPlaying = true;
            f.playButton.setImageResource(android.R.drawable.ic_media_pause);
            f.handler.removeCallbacks(f.playbackTicker);
            f.handler.post(f.playbackTicker);
            return;
        }
        if (!f.isPlaying || f.imageItems == null || f.imageItems.isEmpty()) {
            return;
        }
        f.currentIndex = (f.currentIndex + 1) % f.imageItems.size();
        f.seekBar.setProgress(f.currentIndex);
        f.showFrame(f.currentIndex);
        f.handler.postDelayed(this, FRAME_DELAY_MS);
    }
}
