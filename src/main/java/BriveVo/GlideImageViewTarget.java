/*
 * Shows the results of Glide requests in an ImageView. kind 0 sets bitmaps and any other value
 * sets drawables. Glide stores its request as a view tag under tagId and reads it back from there.
 * getSize measures the view minus its padding; when a size is not known yet, it queues the
 * callback and registers one pre-draw listener through the shared ViewSizeResolver. Animatable
 * resources are started when shown and stopped by onStop and clear. onLoadCleared also undoes the
 * size wait.
 */
package BriveVo;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

public final class GlideImageViewTarget extends BaseTarget {

    /**
     * A fixed tag key keeps the request separate from the view's plain tag.
     */
    public static final int tagId = ResourceIds.glide_custom_view_target_tag;

    /**
     * Set only when the last ready resource was Animatable, and reset to null by a failed, started
     * or cleared load.
     */
    public Animatable animatable;

    public final int kind;

    public final ImageView view;

    /**
     * Holds the pending size callbacks and the pre-draw listener that getSize and onLoadCleared
     * share.
     */
    public final ViewSizeResolver sizeResolver;

    public GlideImageViewTarget(ImageView view, int kind) {
        super();
        this.kind = kind;
        this.view = view;
        this.sizeResolver = new ViewSizeResolver(view);
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The transition is not run: the resource is shown at once.
        setImageContent(obj);
        // The resource must match kind, a Bitmap for 0, because setImageContent casts it before
        // this check.
        if (obj instanceof Animatable) {
            Animatable animatable = (Animatable) obj;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        ViewSizeResolver sizeResolver = this.sizeResolver;
        ArrayList callbacks = sizeResolver.callbacks;
        View targetView = sizeResolver.view;
        int paddingLeft = targetView.getPaddingLeft();
        int horizontalPadding = targetView.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int paramWidth = layoutParams != null ? layoutParams.width : 0;
        int width = sizeResolver.targetDimension(targetView.getWidth(), paramWidth, horizontalPadding);
        int paddingTop = targetView.getPaddingTop();
        int verticalPadding = targetView.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams layoutParams1 = targetView.getLayoutParams();
        int paramHeight = layoutParams1 != null ? layoutParams1.height : 0;
        int height = sizeResolver.targetDimension(targetView.getHeight(), paramHeight, verticalPadding);
        // Size not known yet: wait for the next pre-draw pass.
        if (width <= 0 && width != Integer.MIN_VALUE || height <= 0 && height != Integer.MIN_VALUE) {
            // A callback that is already queued is not added twice.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
            // The null check makes sure at most one pre-draw listener is registered per resolver
            // until onLoadCleared resets it.
            if (sizeResolver.layoutListener == null) {
                targetView.getViewTreeObserver().addOnPreDrawListener(sizeResolver.layoutListener = new SizeLayoutListener(sizeResolver));
            }
            return;
        }
        callback.onSizeReady(width, height);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Clears the old content through the kind-specific setter first, then shows the error
        // drawable last.
        setImageContent(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
        // Removing a callback that is not queued leaves the list unchanged.
        this.sizeResolver.callbacks.remove(callback);
    }

    public final void setImageContent(Object object) {
        switch (this.kind) {
            case 0:
                // A null object clears the image, which is how the load hooks reset the view.
                this.view.setImageBitmap((Bitmap) object);
                return;
            default:
                this.view.setImageDrawable((Drawable) object);
                return;
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void setRequest(Request token) {
        this.view.setTag(tagId, token);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // The placeholder drawable is set after the reset, so it is what stays on screen while
        // loading.
        setImageContent(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final Request getRequest() {
        Object tag = this.view.getTag(tagId);
        if (tag != null) {
            if (tag instanceof Request) {
                return (Request) tag;
            }
            // Any non-Request object under tagId is rejected, because the tag slot belongs to this
            // target.
            throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
        }
        return null;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ViewSizeResolver sizeResolver = this.sizeResolver;
        ViewTreeObserver viewTreeObserver = sizeResolver.view.getViewTreeObserver();
        // An observer that is no longer alive cannot be changed, so removal is skipped and only
        // the fields are reset.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeResolver.layoutListener);
        }
        // Resetting the listener and the callbacks lets a later getSize register again from
        // scratch.
        sizeResolver.layoutListener = null;
        sizeResolver.callbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setImageContent(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }
}
