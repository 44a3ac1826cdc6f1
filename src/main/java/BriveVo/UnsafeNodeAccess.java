/*
 * Gives atomic field access for AbstractFuture2 and Waiter2 through sun.misc.Unsafe. The static
 * block finds the Unsafe instance and the memory offsets of five fields, and the methods then
 * write or compare-and-swap those fields by offset. Each CAS method succeeds only while the field
 * still holds the expected object. The exchange methods use the CAS methods to detach a whole list
 * in one atomic step.
 */
package BriveVo;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeNodeAccess extends AtomicHelper2 {
    
    public static final Unsafe UNSAFE;
    public static final long headOffset;
    public static final long waitersOffset;
    public static final long valueOffset;
    public static final long threadOffset;
    public static final long nextOffset;
    

    static {
        Unsafe unsafe = null;
        Unsafe resolvedUnsafe = null;
        long head = 0L;
        long waiters = 0L;
        long value = 0L;
        long thread = 0L;
        long next = 0L;
        initialization:
        {
            try {
                // getUnsafe throws SecurityException for callers outside the boot class path, and
                // the privileged action below is then tried instead.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException tryReflectionInstead) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafeAccessAction(0));
                } catch (PrivilegedActionException e) {
                    ErrorReporter2.fail("Could not initialize intrinsics", e.getCause());
                    // Without Unsafe the offsets stay at their defaults.
                    break initialization;
                }
            }
            // Offsets are found by exact declared field names, so renaming any of these fields
            // makes getDeclaredField throw here.
            try {
                Class<?> k = AbstractFuture2.class;
                head = unsafe.objectFieldOffset
                    (k.getDeclaredField("lIIl"));
                waiters = unsafe.objectFieldOffset
                    (k.getDeclaredField("lIII"));
                value = unsafe.objectFieldOffset
                    (k.getDeclaredField("Illl"));
                k = Waiter2.class;
                thread = unsafe.objectFieldOffset
                    (k.getDeclaredField("l"));
                next = unsafe.objectFieldOffset
                    (k.getDeclaredField("II"));
                // Set only after all five offsets resolve, so UNSAFE stays null if Unsafe could
                // not be obtained or any lookup failed.
                resolvedUnsafe = unsafe;
            } catch (Exception ex) {
                // Runtime exceptions propagate unchanged, while checked ones such as
                // NoSuchFieldException go to Assertions.wrapInRuntime.
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException) ex;
                }
                Assertions.wrapInRuntime(ex);
            }
        }
        headOffset = head;
        waitersOffset = waiters;
        valueOffset = value;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = resolvedUnsafe;
    }

    /**
     * Writes the link field of a waiter node.
     */
    @Override
    public final void setNext(Waiter2 node, Waiter2 prev) {
        // Writes through nextOffset, the Waiter2 field declared as "II".
        UNSAFE.putObject(node, nextOffset, prev);
    }

    /**
     * CAS on the value field.
     */
    @Override
    public final boolean casValue(AbstractFuture2 task, Object expect, Object update) {
        return UNSAFE.compareAndSwapObject(task, valueOffset, expect, update);
    }

    /**
     * CAS on the listener node field.
     */
    @Override
    public final boolean casListeners(AbstractFuture2 task, CompletionNode expect, CompletionNode update) {
        // Targets waitersOffset, the AbstractFuture2 field "lIII" that exchangeListeners reads.
        return UNSAFE.compareAndSwapObject(task, waitersOffset, expect, update);
    }

    /**
     * CAS on the waiter node field.
     */
    @Override
    public final boolean casWaiters(AbstractFuture2 task, Waiter2 expect, Waiter2 update) {
        // Targets headOffset, the AbstractFuture2 field "lIIl" that exchangeWaiters reads.
        return UNSAFE.compareAndSwapObject(task, headOffset, expect, update);
    }

    /**
     * Writes the thread field of a waiter node.
     */
    @Override
    public final void setThread(Waiter2 node, Thread value) {
        // A plain write through Unsafe, with no CAS.
        UNSAFE.putObject(node, threadOffset, value);
    }

    
    @Override
    public final CompletionNode exchangeListeners(AbstractFuture2 task) {
        CompletionNode h;
        // Reads the current node and stops at once if it is already NONE. Otherwise it tries to
        // swap in NONE and rereads after a lost race. Returns the detached list, or NONE if
        // another caller emptied it first.
        while ((h = task.lIII) != CompletionNode.NONE && !casListeners(task, h, CompletionNode.NONE)) { }
        return h;
    }

    
    @Override
    public final Waiter2 exchangeWaiters(AbstractFuture2 task) {
        Waiter2 q;
        // Same loop as exchangeListeners, with TOMBSTONE as the marker. Once it returns, the field
        // holds TOMBSTONE and the caller owns the waiters it got back.
        while ((q = task.lIIl) != Waiter2.TOMBSTONE && !casWaiters(task, q, Waiter2.TOMBSTONE)) { }
        return q;
    }
}
