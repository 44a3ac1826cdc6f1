package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;

/**
 * Posted by MotionParallaxBackgroundView to fit its layers to the image once the view has a
 * size. Kind 0 fits the image just set from a resource, any other kind the stored bitmap after a
 * resize.
 */
public final class BackgroundRefresher implements Runnable {
    public final MotionParallaxBackgroundView view;
    public final int kind;

    public BackgroundRefresher(MotionParallaxBackgroundView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MotionParallaxBackgroundView v = this.view;
        Bitmap bitmap;
        if (kind == 0) {
            // A resource image has no stored bitmap: read it back from the sharp layer.
            Drawable drawable = v.foregroundImageView != null ? v.foregroundImageView.getDrawable() : null;
            bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        } else {
            bitmap = v.backgroundBitmap;
        }
        // A recycled bitmap can no longer be measured; fitBitmapLayout itself skips a null one.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        v.fitBitmapLayout(bitmap, v.getWidth(), v.getHeight());
    }
}
