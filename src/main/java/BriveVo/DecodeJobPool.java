package BriveVo;

import androidx.core.util.Pools;

/**
 * The engine's pool of decode-job settings (the work of Glide's package-private
 * Engine.DecodeJobFactory): up to 150 kept for reuse, and a counter that gives each job its order.
 */
public final class DecodeJobPool {
    public final Object diskCacheProvider;
    public final Pools.Pool<DecodeJobSetup> pool;
    public int creationOrder;

    public DecodeJobPool(Object diskCacheProvider) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = CreatingPools.threadSafe(150, () -> new DecodeJobSetup(diskCacheProvider));
    }
}
