// Helper, not a stand-in: the project's copy of Glide's Engine (BriveVo.ResourceEngine, with
// BriveVo.DecodeJobSetup) builds Glide's package-private disk-cache provider and DecodeJob; this class
// sits in that package only to reach them. The decode job reports to a JobCallback (the work of
// DecodeJob.Callback, which is package-private).
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;

import java.util.Map;

public final class EngineCopyAccess {
    /** What a decode job tells the job that runs it. */
    public interface JobCallback {
        void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);

        void onLoadFailed(GlideException e);

        /** The job asks to be queued again (on the source executor). */
        void reschedule(Runnable decodeJob);
    }

    /** The disk cache, built from the factory on first use (a no-op cache when it builds none). */
    public static Object newDiskCacheProvider(DiskCache.Factory factory) {
        return new DecodeJob.DiskCacheProvider() {
            private volatile DiskCache diskCache;

            @Override
            public DiskCache getDiskCache() {
                if (this.diskCache == null) {
                    synchronized (this) {
                        if (this.diskCache == null) {
                            this.diskCache = factory.build();
                        }
                        if (this.diskCache == null) {
                            this.diskCache = new DiskCacheAdapter();
                        }
                    }
                }
                return this.diskCache;
            }
        };
    }

    /** A decode job set up for one load (DecodeJob.init); it goes back to its own pool when released. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Runnable buildDecodeJob(Object diskCacheProvider, GlideContext glideContext, Object model, Key signature,
            int width, int height, Class<?> resourceClass, Class<?> transcodeClass, Priority priority,
            DiskCacheStrategy diskCacheStrategy, Map<Class<?>, Transformation<?>> transformations,
            boolean isTransformationRequired, boolean isScaleOnlyOrNoTransform, boolean onlyRetrieveFromCache,
            Options options, JobCallback callback, int order) {
        EngineKey loadKey = new EngineKey(model, signature, width, height, transformations, resourceClass, transcodeClass, options);
        DecodeJob job = new DecodeJob((DecodeJob.DiskCacheProvider) diskCacheProvider, new Pools.SimplePool<DecodeJob<?>>(1));
        DecodeJob.Callback adapter = new DecodeJob.Callback() {
            @Override
            public void onResourceReady(Resource resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey) {
                callback.onResourceReady(resource, dataSource, isLoadedFromAlternateCacheKey);
            }

            @Override
            public void onLoadFailed(GlideException e) {
                callback.onLoadFailed(e);
            }

            @Override
            public void reschedule(DecodeJob decodeJob) {
                callback.reschedule(decodeJob);
            }
        };
        return job.init(glideContext, model, loadKey, signature, width, height, resourceClass, transcodeClass, priority,
                diskCacheStrategy, transformations, isTransformationRequired, isScaleOnlyOrNoTransform,
                onlyRetrieveFromCache, options, adapter, order);
    }
}
