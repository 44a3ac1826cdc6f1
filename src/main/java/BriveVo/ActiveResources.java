package BriveVo;

import com.bumptech.glide.load.Key;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.concurrent.Executors;

/**
 * The image engine's resources in use (the work of Glide's package-private ActiveResources): each
 * one held by key through a weak reference, so a resource no longer referenced anywhere is noticed
 * on a daemon thread (DispatchRunnable4 kind 0) and handed back to the engine's memory cache.
 */
public final class ActiveResources {
    public final boolean retentionAllowed;
    public final HashMap<Key, WeakKeyReference> activeEngineResources = new HashMap<>();
    public final ReferenceQueue queue = new ReferenceQueue();
    public ResourceEngine listener;

    public ActiveResources(boolean retentionAllowed) {
        this.retentionAllowed = retentionAllowed;
        // One background thread blocks on the queue for the life of the process.
        Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "glide-active-resources");
            thread.setDaemon(true);
            return thread;
        }).execute(new DispatchRunnable4(0, this));
    }

    /** Records the resource as in use under its key; a reference it replaces is dropped. */
    public final synchronized void activate(Key key, ReferenceSource resource) {
        WeakKeyReference removed = activeEngineResources.put(key, new WeakKeyReference(key, resource, queue));
        if (removed != null) {
            removed.cleanupHook = null;
            removed.clear();
        }
    }

    /** A cleared reference: its entry leaves the set (unless replaced meanwhile), and a resource
     * that may be kept goes back to the engine's memory cache. */
    public final void cleanupActiveReference(WeakKeyReference ref) {
        synchronized (this) {
            if (activeEngineResources.get(ref.key) == ref) {
                activeEngineResources.remove(ref.key);
            }
            if (!ref.keepAlive || ref.cleanupHook == null) {
                return;
            }
        }
        listener.resourceCache.put(ref.key, ref.cleanupHook);
    }

    /** What the cleanup thread calls for each reference the collector cleared. */
    public final void cleanupEntry(WeakKeyReference ref) {
        cleanupActiveReference(ref);
    }
}
