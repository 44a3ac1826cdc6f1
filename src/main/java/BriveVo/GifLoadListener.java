package BriveVo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load of a remote weather icon over the bundled one: when it arrives it is shown in place of the
 * bundled icon; when it fails the bundled icon stays.
 */
public final class GifLoadListener implements RequestListener<Drawable> {
    public final ImageView remoteIcon;
    public final ImageView localIcon;

    public GifLoadListener(ImageView remoteIcon, ImageView localIcon) {
        this.remoteIcon = remoteIcon;
        this.localIcon = localIcon;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        remoteIcon.setVisibility(View.GONE);
        localIcon.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        remoteIcon.setVisibility(View.VISIBLE);
        localIcon.setVisibility(View.GONE);
        return false;
    }
}
