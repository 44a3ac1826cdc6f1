// Helper, not a stand-in: the project's copy of Glide's MultiModelLoaderFactory (BriveVo.AdRequest2,
// findModelLoaders) combines loaders with Glide's package-private MultiModelLoader; this class sits in
// Glide's package only to reach it.
package com.bumptech.glide.load.model;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;

import java.util.List;

public final class ModelLoaderAccess {
    private ModelLoaderAccess() {
    }

    /** One loader over several: each is tried in order (Glide's MultiModelLoader). */
    public static ModelLoader multi(List loaders, Pools.Pool throwableListPool) {
        return new MultiModelLoader(loaders, throwableListPool);
    }

    /** A loader that handles no model (Glide's EmptyModelLoader, private to its factory). */
    public static ModelLoader empty() {
        return new ModelLoader() {
            @Override
            public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
                return null;
            }

            @Override
            public boolean handles(@NonNull Object model) {
                return false;
            }
        };
    }
}
