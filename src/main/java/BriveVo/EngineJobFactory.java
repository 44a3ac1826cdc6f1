package BriveVo;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * What the engine's jobs are built with (the work of Glide's package-private
 * Engine.EngineJobFactory): the executors, the engine as job and resource listener, and the job pool.
 */
public final class EngineJobFactory {
    public Pools.Pool<EngineJob> pool;
    public GlideExecutor diskCacheExecutor;
    public GlideExecutor sourceExecutor;
    /** The unlimited source executor. */
    public GlideExecutor resourceExecutor;
    /** The animation executor. */
    public GlideExecutor eventExecutor;
    public ResourceEngine engineListener;
    public ResourceEngine resourceListener;
}
