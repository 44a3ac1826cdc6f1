/*
 * Holds a notifier, an executor and only a weak reference to the holder, so the holder can be
 * garbage-collected and get may return null.
 */
package BriveVo;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakCallbackTask {
    public final LevelNotifier config;
    public final WeakReference callbackRef;
    public final Executor executor;

    public WeakCallbackTask(LevelNotifier levelNotifier, Holder holder, Executor executor) {
        this.config = levelNotifier;
        this.callbackRef = new WeakReference(holder);
        this.executor = executor;
    }
}
