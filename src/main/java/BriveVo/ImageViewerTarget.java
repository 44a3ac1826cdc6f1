package BriveVo;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.ui.ImageViewerActivity;

/**
 * Target of the image viewer's load: the loaded image goes into the zoomable view and the
 * progress bar is hidden; a failed load only hides the progress bar. A viewer already closed
 * gets nothing.
 */
public final class ImageViewerTarget extends ImageTarget {
    public final ImageViewerActivity activity;

    public ImageViewerTarget(ImageViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object obj) {
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.imageView != null) {
            activity.imageView.setImageDrawable((Drawable) obj);
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        if (!activity.isDestroyed() && activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
