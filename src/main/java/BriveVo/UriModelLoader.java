package BriveVo;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;

    public final ModelLoader uriLoader;

    public final Class dataClass;

    public UriModelLoader(Context context, ModelLoader fileLoader,
                   ModelLoader uriLoader, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height,
                                          DecodeOptions options) {
        // The model must be a Uri, or this cast throws. handles applies the same cast.
        Uri uri = (Uri) model;
        // The key comes from the Uri alone, so width, height and options do not change it. The
        // fetcher does no work until loadData is called.
        return new LoadData(
                new UriKey(uri),
                new MediaStoreFetcher(context, fileLoader, uriLoader, uri, width, height, options,
                        dataClass));
    }

    @Override
    public boolean handles(Object model) {
        return ExecutorProvider.isMediaStoreUri((Uri) model);
    }
}
