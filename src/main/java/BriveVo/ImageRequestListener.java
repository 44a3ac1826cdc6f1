package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Target of the one retry of an image player frame (WeatherImageTarget.onLoadFailed): a loaded
 * bitmap is shown as a first load's would be; a second failure only ends the loading view, so
 * the previous frame stays and no further retry follows.
 */
public final class ImageRequestListener extends ImageTarget {
    public final int position;
    public final ImageLoadListener holder;
    public final String imageUrl;

    public ImageRequestListener(int position, ImageLoadListener holder, String imageUrl) {
        super(1);
        this.position = position;
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onResourceReady(Object obj) {
        holder.hideProgressDelayed();
        holder.showBitmap((Bitmap) obj);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        holder.hideProgressDelayed();
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
