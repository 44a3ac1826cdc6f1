/*
 * Runs image loads for Glide. Each request gets a key built from its model, size, signature,
 * transformation, classes and options. The load is served from memory when possible; otherwise it
 * joins an in-flight job for the same key or starts a new one. Memory lookup checks the weakly
 * held active resources first, then the LRU memory cache, and moves a cache hit into the active
 * set. A new job comes from a pool together with a pooled decode job, is recorded in a job map and
 * is handed to a disk-cache or source executor. When a job completes, its resource becomes active
 * and the job leaves the map. A deactivated resource returns to the LRU cache or is recycled, and
 * cache evictions are recycled too.
 */
package BriveVo;
import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.EngineCopyAccess;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.Transformation;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ResourceEngine implements MemoryCache.ResourceRemovedListener {
   /**
    * Level 2 is VERBOSE, so the timing reads below run only when the Engine tag is
    * verbose-loggable.
    */
   public static final boolean LOGGING = Log.isLoggable("Engine", 2);
   public final Object diskCacheProvider;
   public final EngineJobFactory jobConfig;
   public final EngineKeyFactory jobs;
   public final LruResourceCache resourceCache;
   public final EngineJobs jobMaps;
   public final ActiveResources activeResources;
   public final DecodeJobPool resourcePool;
   public final ResourceRecycler releaser;

   public ResourceEngine(LruResourceCache memoryCache, DiskCache.Factory diskCache, GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor, GlideExecutor resourceExecutor, GlideExecutor eventExecutor) {
      this.resourceCache = memoryCache;
      this.diskCacheProvider = EngineCopyAccess.newDiskCacheProvider(diskCache);
      this.activeResources = new ActiveResources(true);
      // Sets the listener while holding both locks, so threads that later lock either object see
      // it.
      synchronized (this) {
         synchronized (this.activeResources) {
            this.activeResources.listener = this;
         }
      }
      this.jobs = new EngineKeyFactory();
      this.jobMaps = new EngineJobs();
      EngineJobFactory jobConfig = new EngineJobFactory();
      // Jobs come from a thread-safe pool created with size 150 and a factory that builds them
      // from this configuration.
      jobConfig.pool = CreatingPools.threadSafe(150, new JobFactory(jobConfig));
      jobConfig.diskCacheExecutor = diskCacheExecutor;
      jobConfig.sourceExecutor = sourceExecutor;
      jobConfig.resourceExecutor = resourceExecutor;
      jobConfig.eventExecutor = eventExecutor;
      // The engine receives both job-completion and resource-release callbacks from every job.
      jobConfig.engineListener = this;
      jobConfig.resourceListener = this;
      this.jobConfig = jobConfig;
      this.resourcePool = new DecodeJobPool(this.diskCacheProvider);
      this.releaser = new ResourceRecycler();
      // Evictions from the memory cache arrive in onResourceRemoved.
      memoryCache.setResourceRemovedListener(this);
   }

   public final LoadStatus load(GlideContext glideContext, Object model, Key signature, int width, int height, Class<?> resourceClass, Class<?> transcodeClass, Urgency priority, DiskCacheStrategy loadOptions, Transformation transformation, boolean isTransformationRequired, boolean onlyRetrieveFromCache, Options options, boolean isMemoryCacheable, boolean useUnlimitedSourceExecutorPool, boolean useAlternateCacheKey, ResourceCallback callback, Executor callbackExecutor) {
      long startTime;
      if (LOGGING) {
         int multiplier = 0; // a class-initialising read of Glide's LogTime (its factor is private); unused
         startTime = SystemClock.elapsedRealtimeNanos();
      } else {
         startTime = 0L;
      }
      // Two loads share a cache entry or a job only if every one of these fields matches; a
      // different size or different options give a distinct key.
      EngineKey key = new EngineKey(model, signature, width, height, transformation, resourceClass, transcodeClass, options);
      EngineResource memoryResource;
      // The cache check and job start run under the engine lock, so two identical loads cannot
      // both start a job. A memory hit is delivered only after the lock is released.
      synchronized (this) {
         memoryResource = this.getFromCache(key, isMemoryCacheable, startTime);
         if (memoryResource == null) {
            return this.startJob(glideContext, model, signature, width, height, resourceClass, transcodeClass, priority, loadOptions, transformation, isTransformationRequired, onlyRetrieveFromCache, options, isMemoryCacheable, useUnlimitedSourceExecutorPool, useAlternateCacheKey, callback, callbackExecutor, key, startTime);
         }
      }

      // A memory hit is delivered synchronously on the caller's thread, and null is returned
      // instead of a LoadStatus.
      callback.onResourceReady(memoryResource, DataSource.MEMORY_CACHE, false);
      return null;
   }

   public final LoadStatus startJob(GlideContext glideContext, Object model, Key signature, int width, int height, Class<?> resourceClass, Class<?> transcodeClass, Urgency priority, DiskCacheStrategy loadOptions, Transformation transformation, boolean isTransformationRequired, boolean onlyRetrieveFromCache, Options options, boolean isMemoryCacheable, boolean useUnlimitedSourceExecutorPool, boolean useAlternateCacheKey, ResourceCallback callback, Executor callbackExecutor, EngineKey key, long startTime) {
      EngineJobs jobMaps = this.jobMaps;
      // When useAlternateCacheKey is set, the lookup uses onlyCacheJobs, otherwise jobs, so the
      // two kinds of load never share a job.
      EngineJob current = (EngineJob) ((HashMap) (useAlternateCacheKey ? jobMaps.onlyCacheJobs : jobMaps.jobs)).get(key);
      if (current != null) {
         // An identical in-flight load only gains another callback; the returned LoadStatus ties
         // this caller's callback to the shared job.
         current.addCallback(callback, callbackExecutor);
         if (LOGGING) {
            int multiplier = 0; // a class-initialising read of Glide's LogTime (its factor is private); unused
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(key);
         }

         return new LoadStatus(this, callback, current);
      } else {
         // Pooled jobs are reused objects, so each per-load field is set afresh here under the
         // job's lock.
         EngineJob engineJob = (EngineJob) this.jobConfig.pool.acquire();
         synchronized (engineJob) {
            engineJob.key = key;
            engineJob.isCacheable = isMemoryCacheable;
            engineJob.useUnlimitedSourcePool = useUnlimitedSourceExecutorPool;
            // onJobComplete uses this flag to pick the map to clean up, so it must match the map
            // the job is stored in below.
            engineJob.onlyRetrieveFromCache = useAlternateCacheKey;
         }

         DecodeJobPool pool = this.resourcePool;
         DecodeJobSetup decodeJob = (DecodeJobSetup) pool.pool.acquire();
         // creationOrder increases by one for each decode job handed out, and the value is stored
         // as that job's order.
         int order = pool.creationOrder++;
         DecodeHelperSetup helper = decodeJob.helper;
         Object diskCacheProvider = decodeJob.diskCacheProvider;
         helper.glideContext = glideContext;
         helper.model = model;
         helper.signature = signature;
         helper.width = width;
         helper.height = height;
         helper.diskCacheStrategy = loadOptions;
         helper.resourceClass = resourceClass;
         helper.diskCacheProvider = diskCacheProvider;
         helper.transcodeClass = transcodeClass;
         helper.priority = priority;
         helper.options = options;
         helper.transformations = transformation;
         helper.isTransformationRequired = isTransformationRequired;
         helper.isScaleOnlyOrNoTransform = onlyRetrieveFromCache;
         decodeJob.glideContext = glideContext;
         decodeJob.signature = signature;
         decodeJob.priority = priority;
         decodeJob.loadKey = key;
         decodeJob.width = width;
         decodeJob.height = height;
         decodeJob.diskCacheStrategy = loadOptions;
         decodeJob.onlyRetrieveFromCache = useAlternateCacheKey;
         decodeJob.options = options;
         decodeJob.callback = engineJob;
         decodeJob.order = order;
         decodeJob.runReason = 1;
         decodeJob.model = model;
         ((HashMap) (engineJob.onlyRetrieveFromCache ? jobMaps.onlyCacheJobs : jobMaps.jobs)).put(key, engineJob);
         // The job is already in the map, so an identical load arriving after this joins it
         // instead of starting another.
         engineJob.addCallback(callback, callbackExecutor);
         synchronized (engineJob) {
            engineJob.decodeJob = decodeJob.build();
            // The first stage decides the executor. A source-stage job goes to the unlimited
            // source pool only when useUnlimitedSourcePool was set.
            int stage = decodeJob.getNextStage(1);
            // stages 2 and 3 read from the disk cache, the others from the source
            (stage != 2 && stage != 3 ? engineJob.useUnlimitedSourcePool ? engineJob.sourceUnlimitedExecutor : engineJob.sourceExecutor : engineJob.diskCacheExecutor).execute(engineJob.decodeJob);
         }

         if (LOGGING) {
            int multiplier = 0; // a class-initialising read of Glide's LogTime (its factor is private); unused
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(key);
         }

         return new LoadStatus(this, callback, engineJob);
      }
   }

   /**
    * Returns an acquired resource or null. An active hit stays active; an LRU hit is taken out of
    * the cache, wrapped if needed and moved into the active set, so one resource lives in only one
    * of the two stores.
    */
   public final EngineResource getFromCache(EngineKey key, boolean isMemoryCacheable, long startTime) {
      // When memory caching is off for this load, both stores are skipped and null sends the
      // request to a job.
      if (isMemoryCacheable) {
         ActiveResources activeResources = this.activeResources;
         EngineResource active;
         synchronized (activeResources) {
            WeakKeyReference activeRef = (WeakKeyReference) ((HashMap) activeResources.activeEngineResources).get(key);
            if (activeRef == null) {
               active = null;
            } else {
               active = (EngineResource) activeRef.get();
               // The referent was already collected, so the stale map entry is cleaned up and the
               // lookup falls through to the LRU cache.
               if (active == null) {
                  activeResources.cleanupActiveReference(activeRef);
               }
            }
         }

         if (active != null) {
            active.acquire();
         }

         if (active != null) {
            if (LOGGING) {
               int multiplier = 0; // a class-initialising read of Glide's LogTime (its factor is private); unused
               SystemClock.elapsedRealtimeNanos();
               Objects.toString(key);
            }

            return active;
         }

         com.bumptech.glide.util.LruCache cache = this.resourceCache;
         Object removed;
         synchronized (cache) {
            // The entry is removed rather than read, because a hit is about to become active and
            // must not stay evictable while in use.
            Object entry = cache.remove(key);
            if (entry == null) {
               removed = null;
            } else {
               long currentSize = cache.getCurrentSize(); // remove() has already taken the entry's size off
               removed = entry;
            }
         }

         Resource cached = (Resource) removed;
         EngineResource fromCache;
         if (cached == null) {
            fromCache = null;
         } else if (cached instanceof EngineResource) {
            fromCache = (EngineResource) cached;
         } else {
            // A resource that is not an EngineResource is wrapped under this key, so it can be
            // reference counted and later deactivated like the others.
            fromCache = new EngineResource(cached, true, true, key, this);
         }

         if (fromCache != null) {
            fromCache.acquire();
            this.activeResources.activate(key, fromCache);
         }

         if (fromCache != null) {
            if (LOGGING) {
               int multiplier = 0; // a class-initialising read of Glide's LogTime (its factor is private); unused
               SystemClock.elapsedRealtimeNanos();
               Objects.toString(key);
            }

            return fromCache;
         }
      }

      return null;
   }

   /**
    * Only EngineResources are reference counted; anything else is rejected through
    * failIllegalArgument.
    */
   public static void release(Resource resource) {
      if (!(resource instanceof EngineResource)) {
         MultiTypeHandler.failIllegalArgument("Cannot release anything but an EngineResource");
      } else {
         ((EngineResource) resource).release();
      }
   }

   /**
    * Synchronized on the engine like the lookup in load, so a finishing job cannot be removed
    * while a new load is searching the maps.
    */
   public final synchronized void onJobComplete(EngineJob engineJob, EngineKey key, EngineResource resource) {
      if (resource != null) {
         if (resource.isMemoryCacheable) {
            this.activeResources.activate(key, resource);
         }
      }

      EngineJobs jobMaps = this.jobMaps;
      HashMap map = (HashMap) (engineJob.onlyRetrieveFromCache ? jobMaps.onlyCacheJobs : jobMaps.jobs);
      // The key's slot may already hold a newer job, so only this job's own entry is removed.
      if (engineJob == map.get(key)) {
         map.remove(key);
      }
   }

   /**
    * Drops the resource's active entry and clears its cleanup hook, so no later cleanup runs for
    * it. The resource then goes back into the LRU cache if it is memory-cacheable, or is recycled
    * right away.
    */
   public final void deactivate(Key cacheKey, EngineResource resource) {
      ActiveResources activeResources = this.activeResources;
      synchronized (activeResources) {
         WeakKeyReference removed = (WeakKeyReference) ((HashMap) activeResources.activeEngineResources).remove(cacheKey);
         if (removed != null) {
            removed.cleanupHook = null;
            removed.clear();
         }
      }

      if (resource.isMemoryCacheable) {
         // put may evict older entries, which come back through onResourceRemoved to be recycled.
         Resource evicted = this.resourceCache.put(cacheKey, resource);
         return;
      }
      // Resources that are not memory-cacheable go straight to the recycler, passing false where
      // evictions pass true.
      this.releaser.recycle(resource, false);
   }

   /** An entry the memory cache evicted: recycled on the next main-thread frame. */
   @Override
   public final void onResourceRemoved(Resource removed) {
      this.releaser.recycle(removed, true);
   }
}
