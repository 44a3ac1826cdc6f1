/*
 * Privileged action that returns the sun.misc.Unsafe instance, with the lookup method chosen by
 * kind. Kinds 0 to 3, 6 and any other value scan Unsafe's declared fields and return the first
 * whose value is an Unsafe. When none matches, kind 0 throws NoSuchFieldError and the others
 * return null. Kind 4 delegates to UnsafeAtomicHelper.findUnsafeByReflection, and kind 5 calls
 * Unsafe.getUnsafe. It implements PrivilegedExceptionAction, the form
 * AccessController.doPrivileged runs.
 */
package BriveVo;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessAction implements PrivilegedExceptionAction<Object> {
    /**
     * SHARED always uses kind 5, the direct getUnsafe call.
     */
    public static final UnsafeAccessAction SHARED = new UnsafeAccessAction(5);
    public final int kind;

    public UnsafeAccessAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        switch (this.kind) {
            case 0:
                // Each field is made accessible and read with a null receiver, then type-checked.
                // So the first declared field holding an Unsafe wins, whatever its name.
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                // Only kind 0 turns a failed scan into an error; callers of the other scanning
                // kinds must handle null.
                throw new NoSuchFieldError("the Unsafe");
            case 1:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                return null;
            case 2:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                return null;
            case 3:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                return null;
            case 4:
                // Kind 4 hands the lookup to UnsafeAtomicHelper and returns whatever it finds.
                return UnsafeAtomicHelper.findUnsafeByReflection();
            case 5:
                return Unsafe.getUnsafe(); // the direct accessor (SecurityException where the loader is refused)
            case 6:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                return null;
            default:
                for (Field field : Unsafe.class.getDeclaredFields()) {
                    field.setAccessible(true);
                    Object obj = field.get((Object) null);
                    if (Unsafe.class.isInstance(obj)) {
                        return (Unsafe) Unsafe.class.cast(obj);
                    }
                }
                return null;
        }
    }
}
