package BriveVo;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * Told when a player frame loaded: keeps the bitmap for sharing, hides the progress and starts
 * the playback that was asked for before the first frame came. The target shows the image.
 */
public final class ImageLoadReadyListener implements RequestListener<Bitmap> {
    public final int kind;
    public final ObserveImagePlayerFragment fragment;

    public ImageLoadReadyListener(int kind, ObserveImagePlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        ObserveImagePlayerFragment f = this.fragment;
        f.currentBitmap = resource;
        f.progressBar.setVisibility(View.GONE);
        f.imageLoaded = true;
        if (f.playOnLoad) {
            f.playOnLoad = false;
            f.handler.post(f.startPlaybackRunnable);
        }
        return false;
    }
}
