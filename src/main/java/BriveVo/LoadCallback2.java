package BriveVo;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener reduced to two calls: the failure, and the loaded resource with its
 * data source counted from 1 (LOCAL is 1). Both return false so the target still gets the result.
 */
public interface LoadCallback2 extends RequestListener {

    void onLoadFailed(GlideException e);

    void onResourceReady(int source, Object resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(dataSource.ordinal() + 1, resource);
        return false;
    }
}
