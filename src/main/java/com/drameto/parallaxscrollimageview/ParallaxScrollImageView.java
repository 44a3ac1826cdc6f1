/*
 * Scroll view holding a background and a foreground image, stacked in one RelativeLayout; the
 * foreground is drawn on top because it is added last. onLayout sizes the container and both
 * images to the view's height plus parallaxSpace, which gives exactly that much room to scroll.
 * onScrollChanged fades the foreground out over that same distance. setParallaxSpace requests a
 * new layout so the extra height follows the new value.
 */
package com.drameto.parallaxscrollimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ParallaxScrollImageView extends NotifyScrollView
{
    public final ImageView backgroundImage;
    public final ImageView foregroundImage;
    public final RelativeLayout container;
    /**
     * Height of the view from the last layout pass; it stays -1 until the first onLayout.
     */
    public int layoutHeight = -1;
    /**
     * Extra pixels of content below the visible height. This is both the scroll range and the fade
     * distance.
     */
    public int parallaxSpace = 100;

    public ParallaxScrollImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        container = new RelativeLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        addView(container);

        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(backgroundImage);

        foregroundImage = new ImageView(context);
        foregroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(foregroundImage);
    }

    public ImageView getBackgroundImageView()
    {
        return backgroundImage;
    }

    public ImageView getForegroundImageView()
    {
        return foregroundImage;
    }

    public int getLayoutHeight()
    {
        return layoutHeight;
    }

    public int getParallaxSpace()
    {
        return parallaxSpace;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // A negative space is stored back as zero, which also makes onScrollChanged skip the fade.
        if (parallaxSpace < 0)
            parallaxSpace = 0;
        layoutHeight = (bottom - top);
        View containerView = container;
        if (containerView != null)
            containerView.layout(0, 0, right - left, layoutHeight + parallaxSpace);
        if (foregroundImage != null)
            foregroundImage.layout(0, 0, right - left, layoutHeight + parallaxSpace);
        if (backgroundImage != null)
            backgroundImage.layout(0, 0, right - left, layoutHeight + parallaxSpace);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        // Returning early avoids dividing by a zero space.
        if (parallaxSpace <= 0)
            return;
        float f2;

        // Fade out the foreground while scrolling through the parallax space
        if (t >= parallaxSpace) {
            f2 = 0.0F;
        } else {
            float f = t;
            float f1 = parallaxSpace;
            // Alpha falls linearly with the scroll offset. With space 100, t 50 gives 0.5, and t
            // of 100 or more gives 0, which is fully transparent.
            f2 = 1.0F - f / f1;
        }

        foregroundImage.setAlpha(f2);
    }

    public void setBackgroundBitmap(Bitmap bitmap)
    {
        if ((bitmap != null) && (backgroundImage != null))
            backgroundImage.setImageBitmap(bitmap);
    }

    public void setForegroundBitmap(Bitmap bitmap)
    {
        if ((bitmap != null) && (foregroundImage != null))
            foregroundImage.setImageBitmap(bitmap);
    }

    public void setForegroundImageViewVisibility(int visibility)
    {
        foregroundImage.setVisibility(visibility);
    }

    public void setParallaxSpace(int space)
    {
        parallaxSpace = space;
        // The new space only reaches the layer heights on the next onLayout, which this call
        // schedules.
        requestLayout();
    }
}
