package BriveVo;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Builds a UriModelLoader that combines the File and Uri loaders registered for the same model
 * class.
 */
public final class ModelLoaderFactory2 implements Resolver3 {
    public final Context context;
    public final Class modelClass;

    public ModelLoaderFactory2(Context context, Class cls) {
        this.context = context;
        this.modelClass = cls;
    }

    @Override
    public final DataModelLoader build(AdRequest2 adRequest2) {
        Class cls = this.modelClass;
        DataModelLoader modelLoader = adRequest2.getLoader(File.class, cls);
        return new UriModelLoader(this.context, modelLoader, adRequest2.getLoader(Uri.class, cls), cls);
    }
}
