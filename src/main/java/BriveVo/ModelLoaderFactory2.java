/*
 * Glide factory that builds a UriModelLoader for one model class, handing it the context plus the
 * File and Uri loaders Glide's registry offers for that class.
 */
package BriveVo;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

public final class ModelLoaderFactory2 implements ModelLoaderFactory {
    public final Context context;
    public final Class modelClass;

    public ModelLoaderFactory2(Context context, Class cls) {
        this.context = context;
        this.modelClass = cls;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        Class cls = this.modelClass;
        // Both delegates are requested from the multi-factory on each build, for the same target
        // class.
        ModelLoader modelLoader = multiFactory.build(File.class, cls);
        return new UriModelLoader(this.context, modelLoader, multiFactory.build(Uri.class, cls), cls);
    }

    @Override
    public final void teardown() {
        // Holds nothing of its own to release.
    }
}
