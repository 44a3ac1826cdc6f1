package BriveVo;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Byte writes through sun.misc.Unsafe; the index is counted from the array's first element.
 */
public final class UnsafeBytes {
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** True once the Unsafe instance is in hand (class initialization fails without it). */
    public static final boolean UNSAFE_AVAILABLE = UNSAFE != null;

    public static void putByte(byte[] target, long index, byte value) {
        UNSAFE.putByte(target, Unsafe.ARRAY_BYTE_BASE_OFFSET + index, value);
    }
}
