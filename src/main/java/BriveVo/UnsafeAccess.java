package BriveVo;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The JVM's Unsafe instance, read once from its static field, for the atomic field updates of the
 * coroutine and queue classes (field offsets are looked up by name by each user).
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Without Unsafe none of the users can work, so class initialization fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
