/*
 * Glide ModelLoader for media store Uris: handles() accepts only Uris that MediaStoreUtil
 * recognizes. buildLoadData wraps each one in a MediaStoreFetcher keyed by the Uri, passing on the
 * file and Uri loaders so the fetcher can choose between them at load time.
 */
package BriveVo;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;

    public final ModelLoader uriLoader;

    public final Class dataClass;

    public UriModelLoader(Context context, ModelLoader fileLoader,
                   ModelLoader uriLoader, Class dataClass) {
        // The application context is kept and passed to every fetcher.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height,
                                          Options options) {
        Uri uri = (Uri) model;
        // No query happens here; the fetcher does its lookup later in loadData. Keying with
        // ObjectKey on the Uri makes cache keys equal for equal Uris.
        return new LoadData(
                new ObjectKey(uri),
                new MediaStoreFetcher(context, fileLoader, uriLoader, uri, width, height, options,
                        dataClass));
    }

    @Override
    public boolean handles(Object model) {
        return MediaStoreUtil.isMediaStoreUri((Uri) model);
    }
}
