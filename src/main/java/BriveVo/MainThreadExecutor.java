/*
 * Singleton Executor that posts each task to one main-Looper Handler, so tasks run later on the
 * Android main thread in posting order.
 */
package BriveVo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        mainHandler.post(command);
    }
}
