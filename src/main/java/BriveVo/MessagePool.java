package BriveVo;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * A Handler plus a shared pool of PooledMessage holders (at most 50 kept), so posting a message
 * does not allocate a new holder each time.
 */
public final class MessagePool {
    private static final int MAX_POOL_SIZE = 50;
    private static final List<PooledMessage> POOL = new ArrayList<>(MAX_POOL_SIZE);

    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    /** A free holder from the pool, or a new one when the pool is empty. */
    public static PooledMessage obtain() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new PooledMessage() : POOL.remove(POOL.size() - 1);
        }
    }

    /** Gives a holder back; it is dropped when the pool is full. */
    public static void recycle(PooledMessage pooledMessage) {
        pooledMessage.message = null;
        synchronized (POOL) {
            if (POOL.size() < MAX_POOL_SIZE) {
                POOL.add(pooledMessage);
            }
        }
    }
}
