package BriveVo;

import android.content.Context;

import io.paperdb.Paper;

/**
 * Makes sure what background workers read is set up, also when the worker runs in a process whose
 * screens never started: the local key-value store (Paper), as MyApplication.onCreate does.
 */
public abstract class AppInitializer {

    private static volatile boolean initialized;

    public static void ensureInitialized(Context context) {
        if (initialized) {
            return;
        }
        synchronized (AppInitializer.class) {
            if (!initialized) {
                // Paper.init only keeps the context, so a second call (from onCreate) does no harm.
                Paper.init(context.getApplicationContext());
                initialized = true;
            }
        }
    }
}
