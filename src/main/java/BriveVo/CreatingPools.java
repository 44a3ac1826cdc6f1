package BriveVo;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * Thread-safe object pools that make a new object when empty (the work of Glide's
 * FactoryPools.threadSafe for objects that aren't Glide Poolables).
 */
public final class CreatingPools {
    private CreatingPools() {
    }

    /** Keeps at most size released objects; acquire never returns null. */
    public static <T> Pools.Pool<T> threadSafe(int size, FactoryPools.Factory<T> factory) {
        Pools.SynchronizedPool<T> kept = new Pools.SynchronizedPool<>(size);
        return new Pools.Pool<T>() {
            @Override
            public T acquire() {
                T object = kept.acquire();
                return object != null ? object : factory.create();
            }

            @Override
            public boolean release(T object) {
                return kept.release(object);
            }
        };
    }
}
