package BriveVo;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target and listener of a chart image: the loaded image goes into the image view and the
 * progress indicator is hidden; a failed load hides the indicator and shows the reload button
 * (when there is one). Kind 1 is a page of the chart pagers (ImagePageHolder); the other form
 * serves a screen with one image, its progress bar and no reload button.
 */
public final class ImageLoadTarget extends CustomTarget<Drawable> implements RequestListener<Drawable> {
    public final int kind;
    public final ImageView imageView;
    public final View progressView;
    public final View loadButton;

    public ImageLoadTarget(ImagePageHolder holder, int kind) {
        this.kind = kind;
        this.imageView = holder.imageView;
        this.progressView = holder.progressView;
        this.loadButton = holder.loadButton;
    }

    public ImageLoadTarget(Activity activity, View progressView, ImageView imageView) {
        this.kind = 0;
        this.imageView = imageView;
        this.progressView = progressView;
        this.loadButton = null;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        imageView.setImageDrawable(resource);
        setVisible(progressView, false);
        setVisible(loadButton, false);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setVisible(progressView, false);
        setVisible(loadButton, true);
    }

    /** A failure is only noted here; returning false lets onLoadFailed above show it. */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        AppUtil.reportSafely("圖片載入失敗 ".concat(String.valueOf(model)), e);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
