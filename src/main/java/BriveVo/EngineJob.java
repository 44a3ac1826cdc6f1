/*
 * Coordinates one image load: callers register a callback with an executor, the decode job runs on
 * a source executor and reports back through onResourceReady or onLoadFailed, and each registered
 * callback is then notified on its own executor. Mutable state is changed under this object's
 * monitor, while the engine is told of completion and notifications are posted outside it from a
 * copied callback list. activeCount counts outstanding notifications plus one held during posting;
 * the resource wrapper is acquired when the count rises from zero, and when it falls back to zero
 * the wrapper is released and the job is reset and returned to its pool. Removing the last
 * callback before completion cancels the decode job and drops this job from the engine's job map.
 */
package BriveVo;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import com.bumptech.glide.request.ResourceCallback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.EngineAccess;
import com.bumptech.glide.load.engine.EngineCopyAccess;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Executors;
import androidx.core.util.Pools;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class EngineJob implements Poolable, EngineCopyAccess.JobCallback {
    /**
     * Must be non-null when reset runs, which throws otherwise; reset clears it, so a second reset
     * in the same load fails.
     */
    public EngineKey key;
    public boolean isCacheable;
    public boolean hasResource;
    public boolean onlyRetrieveFromCache;
    public boolean useUnlimitedSourcePool;
    public Resource resource;
    public int pendingCount;
    /**
     * Together with hasLoadFailed and cancelled it makes isDone true; addCallback uses it to
     * answer late callers at once with the resource.
     */
    public boolean isCancelled;
    public GlideException exception;
    public boolean hasLoadFailed;
    /**
     * Shared wrapper around the delivered resource; acquired when activeCount leaves zero and
     * released by decrementAndMaybeRelease when it returns there.
     */
    public EngineResource decodeJobRunner;
    /** Glide's DecodeJob (package-private: reached through EngineAccess). */
    public Runnable decodeJob;
    /**
     * Set only when the last callback leaves before completion; a result arriving later is then
     * discarded by onResourceReady or onLoadFailed.
     */
    public volatile boolean cancelled;
    /** Where the decoded resource came from, and whether it was found under the alternate cache key. */
    public DataSource dataSource;
    public boolean isLoadedFromAlternateCacheKey;
    /**
     * Kind 0, so source is the ArrayList of CallbackEntry objects that the methods cast and edit
     * under the monitor.
     */
    public final CallbackIterable callbacks = new CallbackIterable(0, new ArrayList<>(2));
    public final RecycleVerifier stateVerifier = new RecycleVerifier();
    /**
     * Notifications still outstanding plus one held while they are being posted; only
     * decrementAndMaybeRelease lowers it.
     */
    public final AtomicInteger activeCount = new AtomicInteger();
    public final GlideExecutor diskCacheExecutor;
    public final GlideExecutor animationExecutor;
    public final GlideExecutor sourceExecutor;
    public final GlideExecutor sourceUnlimitedExecutor;
    /**
     * Receives onJobComplete calls and holds the jobMaps entry removed on cancellation; it is
     * locked while that map is edited.
     */
    public final ResourceEngine jobEngine;
    /**
     * Handed to each EngineResource created for a delivered resource.
     */
    public final ResourceEngine cacheEngine;
    /**
     * Receives this job at the end of every reset, so no field may be relied on after that call.
     */
    public final Pools.Pool pool;

    public EngineJob(GlideExecutor diskCacheExecutor, GlideExecutor animationExecutor, GlideExecutor sourceExecutor,
            GlideExecutor sourceUnlimitedExecutor,
            ResourceEngine engineJobListener, ResourceEngine resourceListener,
            Pools.Pool pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.animationExecutor = animationExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.jobEngine = engineJobListener;
        this.cacheEngine = resourceListener;
        this.pool = pool;
    }

    @Override
    public final RecycleVerifier getVerifier() {
        return this.stateVerifier;
    }

    /**
     * Clears per-load state, releases the decode job and returns this object to the pool; it can
     * run only once per load because it requires a non-null key.
     */
    public final synchronized void reset() {
        if (this.key == null) {
            throw new IllegalArgumentException();
        }
        ((ArrayList) this.callbacks.source).clear();
        this.key = null;
        this.decodeJobRunner = null;
        this.resource = null;
        this.hasLoadFailed = false;
        this.cancelled = false;
        this.isCancelled = false;
        Runnable decodeJob = this.decodeJob;
        // DecodeJob.release: the job is marked released; once its encoding is also complete (or it
        // failed) its resources are released and it goes back to its pool.
        EngineAccess.release(decodeJob);
        this.decodeJob = null;
        this.exception = null;
        this.pendingCount = 0;
        this.pool.release(this);
    }

    public final synchronized void removeCallback(ResourceCallback cb) {
        this.stateVerifier.verify();
        ((ArrayList) this.callbacks.source).remove(new CallbackEntry(cb, Executors.directExecutor()));
        if (((ArrayList) this.callbacks.source).isEmpty()) {
            // The last caller left before any result, so the decode job is cancelled and this job
            // unregistered.
            if (!isDone()) {
                this.cancelled = true;
                Runnable decodeJob = this.decodeJob;
                // DecodeJob.cancel: the job is marked cancelled and its current step (if any) cancelled.
                EngineAccess.cancel(decodeJob);
                ResourceEngine entry = this.jobEngine;
                EngineKey ts = this.key;
                synchronized (entry) {
                    EngineJobs jobMaps = entry.jobMaps;
                    // Jobs limited to the cache are kept in a separate map, so the map matching
                    // onlyRetrieveFromCache is the one edited.
                    HashMap map = (HashMap) (this.onlyRetrieveFromCache ? jobMaps.onlyCacheJobs : jobMaps.jobs);
                    // Removes the entry only if it still maps to this job, so a different job
                    // under the same key stays registered.
                    if (this == map.get(ts)) {
                        map.remove(ts);
                    }
                }
            }
            // A finished job with no notification outstanding can be reset now; a cancelled
            // unfinished one is reset later, when its result arrives.
            if ((this.isCancelled || this.hasLoadFailed) && this.activeCount.get() == 0) {
                reset();
            }
        }
    }

    /**
     * Drops one count from activeCount; at zero it captures the resource wrapper before reset
     * clears it and releases that wrapper only after leaving the monitor.
     */
    public final void decrementAndMaybeRelease() {
        EngineResource runner;
        synchronized (this) {
            this.stateVerifier.verify();
            // Counting starts only once a result, failure or cancellation exists, so calling this
            // earlier throws IllegalArgumentException.
            Preconditions.checkArgument(isDone(), "Not yet complete!");
            int remainingCount = this.activeCount.decrementAndGet();
            Preconditions.checkArgument(remainingCount >= 0, "Can't decrement below 0");
            if (remainingCount == 0) {
                runner = this.decodeJobRunner;
                reset();
            } else {
                runner = null;
            }
        }
        if (runner != null) {
            runner.release();
        }
    }

    /**
     * Registers a caller; one arriving after the result or the failure is counted and notified
     * straight away on its executor instead of waiting for a broadcast.
     */
    public final synchronized void addCallback(ResourceCallback cb, Executor executor) {
        this.stateVerifier.verify();
        ((ArrayList) this.callbacks.source).add(new CallbackEntry(cb, executor));
        if (this.isCancelled) {
            incrementPending(1);
            executor.execute(new ResumeCallback(this, cb, false, 4));
        } else if (this.hasLoadFailed) {
            incrementPending(1);
            executor.execute(new NotifyCallbackTask(this, cb, false, 4));
        } else {
            // A job cancelled before completion refuses new callbacks with
            // IllegalArgumentException.
            Preconditions.checkArgument(!this.cancelled, "Cannot add callbacks to a cancelled EngineJob");
        }
    }

    /**
     * Adds pendingCount to activeCount and acquires the resource wrapper only on the step up from
     * zero; for example three callbacks add 4 and acquire once.
     */
    public final synchronized void incrementPending(int pendingCount) {
        Preconditions.checkArgument(isDone(), "Not yet complete!");
        if (this.activeCount.getAndAdd(pendingCount) == 0) {
            EngineResource decodeJob = this.decodeJobRunner;
            if (decodeJob != null) {
                decodeJob.acquire();
            }
        }
    }

    public final boolean isDone() {
        // True once a resource arrived, the load failed, or the job was cancelled.
        return this.hasLoadFailed || this.isCancelled || this.cancelled;
    }

    /**
     * The decode job has its resource (Glide's EngineJob.onResourceReady): it is wrapped for
     * sharing, the engine is told, and each callback gets it on its own executor. A job cancelled
     * meanwhile recycles the resource instead.
     */
    @Override
    public void onResourceReady(Resource resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey) {
        EngineKey localKey;
        EngineResource localResource;
        ArrayList copy;
        synchronized (this) {
            this.resource = resource;
            this.dataSource = dataSource;
            this.isLoadedFromAlternateCacheKey = isLoadedFromAlternateCacheKey;
            this.stateVerifier.verify();
            // Cancelled while decoding: the new resource is recycled and the job reset without
            // notifying anyone.
            if (this.cancelled) {
                this.resource.recycle();
                reset();
                return;
            }
            if (((ArrayList) this.callbacks.source).isEmpty()) {
                throw new IllegalStateException("Received a resource without any callbacks to notify");
            }
            // isCancelled marks a job that already has its resource (see addCallback).
            if (this.isCancelled) {
                throw new IllegalStateException("Already have resource");
            }
            this.decodeJobRunner = new EngineResource(resource, this.isCacheable, true, this.key, this.cacheEngine);
            this.isCancelled = true;
            // Snapshot taken under the lock so posting can happen outside it and later callback
            // changes do not affect this round.
            copy = new ArrayList((ArrayList) this.callbacks.source);
            // One count per callback plus one held until all are posted.
            incrementPending(copy.size() + 1);
            localKey = this.key;
            localResource = this.decodeJobRunner;
        }
        // The engine is informed before any callback is posted, outside this monitor.
        this.jobEngine.onJobComplete(this, localKey, localResource);
        for (Object o : copy) {
            CallbackEntry entry = (CallbackEntry) o;
            entry.executor.execute(new ResumeCallback(this, entry.cb, false, 4));
        }
        // Drops the extra count taken above; if nothing else is still counted, this resets the
        // job.
        decrementAndMaybeRelease();
    }

    /** The decode job failed (Glide's EngineJob.onLoadFailed): each callback is told on its executor. */
    @Override
    public void onLoadFailed(GlideException e) {
        EngineKey localKey;
        ArrayList copy;
        synchronized (this) {
            this.exception = e;
            this.stateVerifier.verify();
            // Cancelled while decoding: the job is reset without notifying anyone.
            if (this.cancelled) {
                reset();
                return;
            }
            if (((ArrayList) this.callbacks.source).isEmpty()) {
                throw new IllegalStateException("Received an exception without any callbacks to notify");
            }
            if (this.hasLoadFailed) {
                throw new IllegalStateException("Already failed once");
            }
            this.hasLoadFailed = true;
            localKey = this.key;
            copy = new ArrayList((ArrayList) this.callbacks.source);
            incrementPending(copy.size() + 1);
        }
        // A null resource tells the engine the job ended without one.
        this.jobEngine.onJobComplete(this, localKey, null);
        for (Object o : copy) {
            CallbackEntry entry = (CallbackEntry) o;
            entry.executor.execute(new NotifyCallbackTask(this, entry.cb, false, 4));
        }
        decrementAndMaybeRelease();
    }

    /** The decode job asks to run again, on the source executor it was started on. */
    @Override
    public void reschedule(Runnable decodeJob) {
        (this.useUnlimitedSourcePool ? this.sourceUnlimitedExecutor : this.sourceExecutor).execute(decodeJob);
    }
}
