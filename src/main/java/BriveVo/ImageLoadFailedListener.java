package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerFragment;

/**
 * The target of a player frame: shows the loaded frame, or on a failed load hides the progress
 * and says so in the status line.
 */
public final class ImageLoadFailedListener extends ImageTarget<Bitmap> {
    public final ObserveImagePlayerFragment fragment;

    public ImageLoadFailedListener(int kind, ObserveImagePlayerFragment fragment) {
        super(kind);
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object resource) {
        fragment.imageView.setImageBitmap((Bitmap) resource);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadingStatus.setText("圖片載入失敗");
    }
}
