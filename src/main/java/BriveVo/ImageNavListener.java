package BriveVo;

import android.view.View;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * The image player's buttons: kind 0 plays or pauses, 1 steps to the previous frame, 2 to the
 * next. Stepping stops at the first and the last frame.
 */
public final class ImageNavListener implements View.OnClickListener {
    public final ObserveImagePlayerFragment fragment;
    public final int kind;

    public ImageNavListener(ObserveImagePlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ObserveImagePlayerFragment f = this.fragment;
        if (kind == 0) {
            if (f.isPlaying) {
                f.isPlaying = false;
                f.handler.removeCallbacks(f.playbackTicker);
                f.playButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                f.startPlaybackRunnable.run();
            }
            return;
        }
        if (f.imageItems == null || f.imageItems.isEmpty()) {
            return;
        }
        int index = kind == 1 ? f.currentIndex - 1 : f.currentIndex + 1;
        if (index < 0 || index >= f.imageItems.size()) {
            return;
        }
        f.currentIndex = index;
        f.seekBar.setProgress(index);
        f.showFrame(index);
    }
}
