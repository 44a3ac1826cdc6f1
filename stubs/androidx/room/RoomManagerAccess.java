// Helper, not a stand-in: the project's copy of Room's connection-manager driver wrapper
// (BriveVo.ActionModeCallback.open) needs BaseRoomConnectionManager's protected configuration and
// onOpen and its private open-state flags and configure steps (private in the Kotlin source; their
// Kotlin accessors are synthetic, so they are reached by reflection); this class sits in that package
// only to reach them.
package androidx.room;

import androidx.sqlite.SQLiteConnection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class RoomManagerAccess {
    public static DatabaseConfiguration configuration(BaseRoomConnectionManager manager) {
        return manager.getConfiguration();
    }

    public static boolean isConfigured(BaseRoomConnectionManager manager) {
        return (Boolean) get(manager, "isConfigured");
    }

    public static boolean isInitializing(BaseRoomConnectionManager manager) {
        return (Boolean) get(manager, "isInitializing");
    }

    public static void setInitializing(BaseRoomConnectionManager manager, boolean initializing) {
        set(manager, "isInitializing", initializing);
    }

    /** First open: journal mode, schema create/migrate/validate and the open callbacks. */
    public static void configure(BaseRoomConnectionManager manager, SQLiteConnection connection) {
        call(manager, "configureDatabase", connection);
    }

    /** Later opens: the per-connection journal mode, synchronous flag and busy timeout. */
    public static void applyJournalMode(BaseRoomConnectionManager manager, SQLiteConnection connection) {
        call(manager, "configurationConnection", connection);
    }

    public static void onOpen(BaseRoomConnectionManager manager, SQLiteConnection connection) {
        manager.onOpen(connection);
    }

    private static Object get(BaseRoomConnectionManager manager, String name) {
        try {
            Field field = BaseRoomConnectionManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(BaseRoomConnectionManager manager, String name, Object value) {
        try {
            Field field = BaseRoomConnectionManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A failure inside the step is rethrown as it is. */
    private static void call(BaseRoomConnectionManager manager, String name, SQLiteConnection connection) {
        try {
            Method method = BaseRoomConnectionManager.class.getDeclaredMethod(name, SQLiteConnection.class);
            method.setAccessible(true);
            method.invoke(manager, connection);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
