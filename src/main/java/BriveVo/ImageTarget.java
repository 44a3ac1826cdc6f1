package BriveVo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target whose subclasses take the loaded resource in a one-argument call. The target
 * itself keeps nothing: a bare one leaves the result to the request's listener.
 */
public class ImageTarget<R> extends CustomTarget<R> {
    // The kind the subclass was built with (0 or 1), kept for its own use.
    public final int kind;

    public ImageTarget(int kind) {
        this.kind = kind;
    }

    public void onResourceReady(Object resource) {
    }

    @Override
    public final void onResourceReady(R resource, Transition<? super R> transition) {
        onResourceReady((Object) resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
