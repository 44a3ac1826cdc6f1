package BriveVo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands work off the caller's thread: the primary dispatcher is a background thread (disk and
 * network work), the secondary one is the main thread (views and dialogs).
 */
public final class Dispatcher2 {
    public static final ExecutorService primary = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Safe-primary");
        thread.setDaemon(true);
        return thread;
    });
    public static volatile Handler mainHandler;

    private Dispatcher2() {
    }

    public static void dispatchPrimary(Runnable runnable) {
        primary.execute(runnable);
    }

    // Posted even when already on the main thread, so the work runs after the current message.
    public static void dispatchSecondary(Runnable runnable) {
        Handler handler = mainHandler;
        if (handler == null) {
            handler = mainHandler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
