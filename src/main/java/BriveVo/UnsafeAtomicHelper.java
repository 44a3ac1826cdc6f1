/*
 * Implements the atomic helper operations with sun.misc.Unsafe, using field offsets resolved once
 * in a static block for the three AbstractFuture2 fields and the two Waiter2 fields.
 * Compare-and-set calls map directly to compareAndSwapObject, the exchange methods loop on them,
 * and the thread and next setters use putObject stores.
 */
package BriveVo;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicHelper2 {
    public static long waitersOffset;
    public static long listenersOffset;
    public static long valueOffset;
    public static long threadOffset;
    public static long nextOffset;
    public static Unsafe UNSAFE;

    static {
        initialization: {
            Unsafe unsafe;
            try {
                // getUnsafe can throw SecurityException for ordinary callers, which leads to the
                // two alternate routes below.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException securityException) {
                try {
                    Object[] args = {new UnsafeAccessAction(4)};
                    try {
                        // First route: AccessController.doPrivileged, looked up reflectively and
                        // given an UnsafeAccessAction; if that reflective call fails, Unsafe's own
                        // fields are scanned instead.
                        unsafe = (Unsafe) Class.forName("java.security.AccessController")
                                .getMethod("doPrivileged", PrivilegedExceptionAction.class).invoke(null, args);
                    } catch (Exception reflectionFailure) {
                        unsafe = findUnsafeByReflection();
                    }
                } catch (Exception e) {
                    // When both routes fail with an Exception, the failure is reported and offset
                    // lookup is skipped, leaving UNSAFE null and every offset zero.
                    ErrorReporter2.fail("Could not initialize intrinsics", e);
                    break initialization;
                }
            }
            // The field names are looked up reflectively and must match the declarations.
            try {
                waitersOffset = unsafe.objectFieldOffset(AbstractFuture2.class.getDeclaredField("lIIl"));
                listenersOffset = unsafe.objectFieldOffset(AbstractFuture2.class.getDeclaredField("lIII"));
                valueOffset = unsafe.objectFieldOffset(AbstractFuture2.class.getDeclaredField("Illl"));
                threadOffset = unsafe.objectFieldOffset(Waiter2.class.getDeclaredField("l"));
                nextOffset = unsafe.objectFieldOffset(Waiter2.class.getDeclaredField("II"));
                // UNSAFE is set only after all five offsets resolve, so a missing field also
                // leaves it null.
                UNSAFE = unsafe;
            } catch (NoSuchFieldException e) {
                Assertions.wrapInRuntime(e);
            }
        }
    }

    @Override
    public final void setNext(Waiter2 waiter, Waiter2 newValue) {
        // putObject is a plain store, without the volatile ordering the target field has.
        UnsafeAtomicHelper.UNSAFE.putObject(waiter, UnsafeAtomicHelper.nextOffset, newValue);
    }

    @Override
    public final void setThread(Waiter2 waiter, Thread newValue) {
        UnsafeAtomicHelper.UNSAFE.putObject(waiter, UnsafeAtomicHelper.threadOffset, newValue);
    }

    @Override
    public final boolean casListeners(AbstractFuture2 future, CompletionNode expect, CompletionNode update) {
        return UnsafeAtomicHelper.UNSAFE.compareAndSwapObject(future, UnsafeAtomicHelper.listenersOffset, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFuture2 future, Object expect, Object update) {
        return UnsafeAtomicHelper.UNSAFE.compareAndSwapObject(future, UnsafeAtomicHelper.valueOffset, expect, update);
    }

    @Override
    public final boolean casWaiters(AbstractFuture2 future, Waiter2 expect, Waiter2 update) {
        return UnsafeAtomicHelper.UNSAFE.compareAndSwapObject(future, UnsafeAtomicHelper.waitersOffset, expect, update);
    }

    @Override
    public final CompletionNode exchangeListeners(AbstractFuture2 future) {
        CompletionNode tombstone = CompletionNode.NONE;
        CompletionNode l;
        do {
            // Loops until it either sees the NONE marker or swaps it in, returning what was there;
            // a caller that loses the race retries with the newer value, and after the first swap
            // every caller gets NONE.
            l = future.lIII;
        }
        while(tombstone != l && !casListeners(future, l, tombstone));
        return l;
    }

    @Override
    public final Waiter2 exchangeWaiters(AbstractFuture2 future) {
        Waiter2 tombstone = Waiter2.TOMBSTONE;
        Waiter2 w;
        do {
            // Same loop for the waiter stack, using Waiter2.TOMBSTONE.
            w = future.lIIl;
        }
        while(tombstone != w && !casWaiters(future, w, tombstone));
        return w;
    }

    public static Unsafe findUnsafeByReflection() throws IllegalAccessException {
        // Walks Unsafe's declared fields in order, making each accessible and reading it with a
        // null receiver, and returns the first whose value is an Unsafe; throws NoSuchFieldError,
        // an Error rather than an Exception, when none is.
        for(Field f : Unsafe.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object x = f.get(null);
            if(Unsafe.class.isInstance(x)) {
                return Unsafe.class.cast(x);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
