/*
 * Process-wide singleton that stores an integer level and fans changes out to listeners.
 * getInstance builds it once under the class lock, putting a background executor in impl, a
 * CopyOnWriteArrayList in listeners and a plain Object in level, then queues a LevelTask. setLevel
 * prunes listeners whose weak callback was collected, records the new value under the level lock,
 * and posts an ExecuteTask to each listener's own executor. getLevel reads the value under the
 * same lock.
 */
package BriveVo;

import android.content.Context;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class LevelNotifier {

    public Object impl;
    public Serializable listeners;
    public Object level;
    /**
     * Starts false, so the first setLevel always notifies, even when its value equals the initial
     * 0.
     */
    public boolean connected;
    public int generation;

    public static LevelNotifier instance;
    public static synchronized LevelNotifier getInstance(Context context) {
        if (instance == null) {
            LevelNotifier notifier = new LevelNotifier();
            Executor executor = MiscUtils.getBackgroundExecutor();
            notifier.impl = executor;
            notifier.listeners = new CopyOnWriteArrayList();
            notifier.level = new Object();
            notifier.generation = 0;
            executor.execute(new LevelTask(notifier, 2, context));
            instance = notifier;
        }
        return instance;
    }

    public int getLevel() {
        synchronized (level) {
            return generation;
        }
    }

    public void setLevel(int newLevel) {
        // Drop listeners whose callback has already been collected.
        Iterator iterator = ((CopyOnWriteArrayList) listeners).iterator();
        while (iterator.hasNext()) {
            WeakCallbackTask listener = (WeakCallbackTask) iterator.next();
            // The list's iterator walks a snapshot, so removing from the list during this loop
            // does not disturb it.
            if (listener.callbackRef.get() == null) {
                ((CopyOnWriteArrayList) listeners).remove(listener);
            }
        }
        Iterator it;
        synchronized (level) {
            // Example: after setLevel(3), another setLevel(3) returns here without notifying
            // anyone, while setLevel(4) updates and notifies.
            if (connected && generation == newLevel) {
                return;
            }
            connected = true;
            generation = newLevel;
            // Taken under the lock, this snapshot matches the value just stored; listeners added
            // afterwards miss this notification.
            it = ((CopyOnWriteArrayList) listeners).iterator();
        }
        // Listeners are notified outside the lock.
        while (it.hasNext()) {
            WeakCallbackTask wrapper = (WeakCallbackTask) it.next();
            wrapper.getClass();
            Runnable task = new ExecuteTask(12, wrapper);
            wrapper.executor.execute(task);
        }
    }

}
