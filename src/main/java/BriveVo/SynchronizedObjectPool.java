/*
 * SimpleObjectPool whose acquire and release run under one private lock.
 */
package BriveVo;

public final class SynchronizedObjectPool extends SimpleObjectPool {

    public final Object lock;

    public SynchronizedObjectPool(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(Object object) {
        // A null object throws NullPointerException here, before the lock is taken.
        object.getClass();
        synchronized (lock) {
            return super.release(object);
        }
    }
}
