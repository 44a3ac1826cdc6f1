/*
 * Wraps a chain of LockFreeTaskQueueCore ring buffers, keeping the current one in a volatile field
 * reached through Unsafe at stateOffset. Each operation reads the current core, and when that core
 * reports it has moved on, swaps the field to q.next() by compare-and-swap and retries on the
 * newer core. stateOffset is resolved by field name in the static block, so renaming the field
 * breaks every operation.
 */
package BriveVo;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeTaskQueue {
    public static final long stateOffset;

    /**
     * Starts with a core of capacity 8 in multi-consumer mode.
     */
    private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

    /**
     * 工作佇列關閉
     */
    public final void close() {
        for (; ; ) {
            LockFreeTaskQueueCore q = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset);
            if (q.close()) {
                return;
            }
            LockFreeTaskQueueCore next = q.next();
            // Spins until this thread's swap succeeds or another thread has already moved the
            // field off q.
            while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, stateOffset, q, next)
                    && UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset) == q) {
            }
        }
    }

    /**
     * 取得工作佇列任務大小
     *
     * @return 任務數
     */
    public final int size() {
        LockFreeTaskQueueCore q = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset);
        // tail index in bits 30..59, head index in bits 0..29 of the core's state
        return q.getSize();
    }

    /**
     * 新增任務到鎖定免除環狀佇列中
     * 失敗直到關閉，或是成功新增才會離開
     */
    public final boolean addTask(Runnable task) {
        for (; ; ) {
            LockFreeTaskQueueCore q = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset);
            // Result 0 means added and 2 means closed; 1 moves to the next core and retries the
            // task there.
            switch (q.addLast(task)) {
                case 0:
                    return true;
                case 1: {
                    LockFreeTaskQueueCore next = q.next();
                    while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, stateOffset, q, next)
                            && UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset) == q) {
                    }
                    break;
                }
                case 2:
                    return false;
            }
        }
    }

    public final Object pollTask() {
        for (; ; ) {
            LockFreeTaskQueueCore q = (LockFreeTaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset);
            Object t = q.removeFirstOrNull();
            // Any result other than REMOVE_FROZEN, including null from an empty core, is returned.
            if (t != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return t;
            }

            LockFreeTaskQueueCore next = q.next();
            while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, stateOffset, q, next)
                    && UnsafeAccess.UNSAFE.getObjectVolatile(this, stateOffset) == q) {
            }
        }
    }

    static {
        try {
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                    LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable t) {
            // The throw lets the compiler treat the catch as never completing, so the final
            // stateOffset stays definitely assigned.
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t; // rethrow no matter what's the exception type
    }
}
