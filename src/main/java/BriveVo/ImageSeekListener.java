package BriveVo;

import android.widget.SeekBar;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * The image player's time bar: dragging it shows the frame at that position. Progress set by
 * playback or the buttons is not the user's and shows nothing again.
 */
public final class ImageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final ObserveImagePlayerFragment fragment;

    public ImageSeekListener(int kind, ObserveImagePlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        fragment.currentIndex = progress;
        fragment.showFrame(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
