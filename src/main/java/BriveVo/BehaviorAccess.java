package BriveVo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads or writes a private field of, or calls a package-private method of, a library widget or
 * behaviour by reflection (the copied library runnables used those members directly). A missing
 * member gives null or does nothing.
 */
public final class BehaviorAccess {
    private BehaviorAccess() {
    }

    public static Object field(Class owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static void call(Class owner, Object target, String name, int value) {
        try {
            Method method = owner.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            method.invoke(target, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("BehaviorAccess", name + " not called", e);
        }
    }

    public static void set(Class owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("BehaviorAccess", name + " not set", e);
        }
    }

    /** Calls a method without arguments and returns its result (null if it could not be called). */
    public static Object call0(Class owner, Object target, String name) {
        try {
            Method method = owner.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("BehaviorAccess", name + " not called", e);
            return null;
        }
    }

    /**
     * Calls a one-argument method; what the method throws is thrown on unchanged (the callers run
     * library work whose failures must reach them).
     */
    public static Object invoke1(Class owner, Object target, String name, Class paramType, Object arg) {
        Method method;
        try {
            method = owner.getDeclaredMethod(name, paramType);
            method.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + " not found", e);
        }
        try {
            return method.invoke(target, arg);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(name + " not accessible", e);
        }
    }
}
