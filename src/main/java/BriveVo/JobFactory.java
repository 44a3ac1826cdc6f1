package BriveVo;

import com.bumptech.glide.util.pool.FactoryPools;

/** Makes a new engine job from the factory's executors and listeners when the pool is empty. */
public final class JobFactory implements FactoryPools.Factory<EngineJob> {
    public final EngineJobFactory config;

    public JobFactory(EngineJobFactory config) {
        this.config = config;
    }

    @Override
    public EngineJob create() {
        EngineJobFactory config = this.config;
        return new EngineJob(config.diskCacheExecutor, config.eventExecutor, config.sourceExecutor, config.resourceExecutor,
                config.engineListener, config.resourceListener, config.pool);
    }
}
