// Stand-in for the Mobile Ads SDK internal preloaded-ad queue of one ad unit and format (not rebuilt: play-services-ads is not served; no ad ever fills, so the queue never holds an ad).
package BriveVo;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzfp;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The queue of preloaded ads for one configuration. running: preloading is switched on; loading: a
 * load is under way; waiting: a loaded ad waits to be handed out. Every load ends with no fill.
 */
public class PreloadAd {
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean waiting = new AtomicBoolean(false);
    /** The configuration this queue preloads for. */
    public final AtomicReference configRef = new AtomicReference();
    /** The configuration the last response answered. */
    public final AtomicReference responseFuture = new AtomicReference();
    /** The loaded ads, oldest first. */
    public final ArrayDeque queue = new ArrayDeque();
    public final AtomicInteger attempts = new AtomicInteger();
    public final AtomicInteger failures = new AtomicInteger();
    public final PreloadTracker tracker = new PreloadTracker();
    public final String placementId;
    public final AdFormat format;
    public final String tag;
    public final PreloadAdKey adKey;
    public final PreloadEventLogger eventLogger;
    public final ScheduledExecutorService executor;
    public final Object adsApi;
    public PreloadScheduler scheduler;
    public zzcb listener;
    public zzce secondListener;
    /** The preload id told to secondListener when the queue runs out. */
    public String exhaustedAdInfo;
    public volatile int bufferSize;

    public PreloadAd(zzfp config, String placementId, String tag, PreloadAdKey adKey, PreloadEventLogger eventLogger, ScheduledExecutorService executor, Object adsApi) {
        this.configRef.set(config);
        this.responseFuture.set(config);
        this.placementId = placementId;
        this.format = config == null ? null : AdFormat.getAdFormat(config.zzb);
        this.bufferSize = config == null ? 0 : config.zzd;
        this.tag = tag;
        this.adKey = adKey;
        this.eventLogger = eventLogger;
        this.executor = executor;
        this.adsApi = adsApi;
    }

    public AdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        zzfp config = (zzfp) configRef.get();
        return config == null ? null : config.zza;
    }

    public String getTag() {
        return tag;
    }

    public String getCacheKeyTag() {
        return tag;
    }

    /** The request id of the next ad; there is none while the queue is empty. */
    public String getRequestId() {
        return null;
    }

    public int getMaxCount() {
        return bufferSize;
    }

    public int getTargetSize() {
        return bufferSize;
    }

    public int getLoadedCount() {
        synchronized (queue) {
            return queue.size();
        }
    }

    public int getQueueSize() {
        return getLoadedCount();
    }

    public int getLoadCount() {
        return attempts.get();
    }

    public boolean hasAvailableAd() {
        return getLoadedCount() > 0;
    }

    /** True while preloading is on, no load is under way and the queue has room. */
    public boolean canLoad() {
        return running.get() && !loading.get() && getLoadedCount() < bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    /** The oldest loaded ad, taken from the queue, or null. */
    public Object nextAd() {
        synchronized (queue) {
            return queue.poll();
        }
    }

    public Object getAd() {
        return nextAd();
    }

    /** The ad response a stored value stands for, or null. */
    public zzdx findAdResponse(Object value) {
        return value instanceof zzdx ? (zzdx) value : null;
    }

    /** The delay the server set before the next load; none is ever set, so -1. */
    public long computeDelay() {
        return -1L;
    }

    public void startLoading() {
        running.set(true);
        fetchNewAd();
    }

    public void incrementAttempt() {
        fetchNewAd();
    }

    /** One load: without the SDK's ad network every load ends at once with no fill. */
    public void fetchNewAd() {
        if (!running.get() || !loading.compareAndSet(false, true)) {
            return;
        }
        attempts.incrementAndGet();
        failures.incrementAndGet();
        loading.set(false);
    }

    public void retryLoad() {
        fetchNewAd();
    }

    public void onRefresh() {
        fetchNewAd();
    }

    /** Refreshes follow loaded ads; as none ever loads, there is no refresh to plan. */
    public void scheduleNextRefresh() {
    }

    public void cancelLoad() {
        running.set(false);
        loading.set(false);
    }
}
