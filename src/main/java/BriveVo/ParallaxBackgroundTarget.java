package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;

/**
 * Receives the loaded home background and puts it into the parallax view. The bitmap is loaded at
 * the display width and targetHeight (taller than the screen, for the parallax travel).
 */
public final class ParallaxBackgroundTarget extends CustomTarget<Bitmap> {
    public final int displayWidth;
    public final int displayHeight;
    public final int targetHeight;
    public final MotionParallaxBackgroundView backgroundView;

    public ParallaxBackgroundTarget(int displayWidth, int displayHeight, int targetHeight, MotionParallaxBackgroundView backgroundView) {
        super(displayWidth, targetHeight);
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.targetHeight = targetHeight;
        this.backgroundView = backgroundView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        backgroundView.setBackgroundImage(resource);
        // Before layout the view has no size, so the layers are fitted to the display size.
        if (backgroundView.getMeasuredWidth() <= 0 || backgroundView.getMeasuredHeight() <= 0) {
            backgroundView.fitBitmapLayout(resource, displayWidth, displayHeight);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide takes the bitmap back, so the view must stop drawing it.
        backgroundView.clearImages();
    }
}
