/*
 * Fixed-capacity stack of pooled objects held in an array. acquire pops the most recently stored
 * object, and release pushes after rejecting an object already present. Neither grows the array.
 */
package BriveVo;

public class SimpleObjectPool implements ObjectPool {

    public final Object[] pool;
    /**
     * Number of occupied slots; pool[0] to pool[size - 1] hold objects and the rest are null.
     */
    public int size;

    public SimpleObjectPool() {
        // Default capacity is 256 objects.
        this.pool = new Object[256];
    }

    public SimpleObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            MultiTypeHandler.failIllegalArgument("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @Override
    public Object acquire() {
        if (size > 0) {
            Object out = pool[size - 1];
            out.getClass();
            // Clearing the slot stops the pool from still referencing an object it handed out.
            pool[size - 1] = null;
            size--;
            return out;
        }
        return null;
    }

    /**
     * Unlike release, this does no duplicate check and silently drops the object when the pool is
     * full.
     */
    public void push(Object newObj) {
        if (size < pool.length) {
            pool[size++] = newObj;
        }
    }

    @Override
    public boolean release(Object newObj) {
        newObj.getClass();
        for (int i = 0; i < size; i++) {
            // Identity comparison, so an equal but distinct object is still accepted.
            if (pool[i] == newObj) {
                MultiTypeHandler.failIllegalState("Already in the pool!");
                return false;
            }
        }
        if (size < pool.length) {
            pool[size++] = newObj;
            return true;
        }
        // Pool full: the object is not kept and the caller learns so from false.
        return false;
    }
}
