/*
 * Glide data fetcher for an Android resource id, whose output type depends on the model's kind: 0
 * opens an AssetFileDescriptor, 1 builds a themed Drawable, and any other kind opens a raw
 * InputStream. loadData loads synchronously and keeps the result in data. cleanup later closes
 * data as the matching type, and getDataClass has to report the same type the kind produces.
 */
package BriveVo;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements DataFetcher {
    public final Resources.Theme theme;
    public final ResourceModel model;
    public final int resourceId;
    public final Resources resources;
    public Object data;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceModel model, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.model = model;
        this.resourceId = resourceId;
    }

    @Override
    public void loadData(final Priority priority, final DataCallback callback) {
        try {
            int resourceId = this.resourceId;
            Resources resources;
            Object open;
            // Only a missing resource is caught, and it is reported through onLoadFailed; each
            // branch that succeeds passes the loaded object to onDataReady.
            switch (this.model.kind) {
                case 0:
                    resources = this.resources;
                    open = resources.openRawResourceFd(resourceId);
                    this.data = open;
                    callback.onDataReady(this.data);
                    return;
                case 1:
                    open = DrawableDecoderCompat.getDrawable(this.model.context, resourceId, theme);
                    this.data = open;
                    callback.onDataReady(this.data);
                    return;
                default:
                    resources = this.resources;
                    open = resources.openRawResource(resourceId);
                    this.data = open;
                    callback.onDataReady(this.data);
                    return;
            }
        } catch (android.content.res.Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (this.data == null) return;
        switch (model.kind) {
            case 0:
                try {
                    ((AssetFileDescriptor) data).close();
                    return;
                } catch (IOException ignored) {
                }
                return;
            case 1:
                // A Drawable holds no stream, so there is nothing to close.
                return;
            default:
                try {
                    ((InputStream) data).close();
                    return;
                } catch (IOException ignored) {
                }
        }

    }

    @Override
    public void cancel() {
    }

    @Override
    public Class getDataClass() {
        switch (model.kind) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
                return Drawable.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public DataSource getDataSource() {
        // The data comes from the app's own resources, so the source is always LOCAL.
        return DataSource.LOCAL;
    }
}
