package BriveVo;

import android.view.View;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * A long press on the player's image shares the frame shown.
 */
public final class ImageLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ObserveImagePlayerFragment fragment;

    public ImageLongClickListener(int kind, ObserveImagePlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        fragment.shareImage();
        return true;
    }
}
