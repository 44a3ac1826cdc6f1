/*
 * Holds preloaded ad entries keyed by ad unit id and format, and reconciles them with each new
 * list of request configurations. refreshAds keeps entries whose configuration is unchanged and
 * parks changed or dropped ones in a pending map, where they are stopped. It revives a pending
 * entry when its exact configuration is requested again, and it returns the requests the caller
 * still has to build. pollAd and isAdAvailable read only the active cache and log each call
 * through the event logger. Every instance method locks on the manager, so these steps do not
 * interleave.
 */
package BriveVo;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreloadAdManager {
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Active entries, keyed by cacheKey.
     */
    public final ConcurrentHashMap adCache = new ConcurrentHashMap();
    /**
     * Stopped entries, keyed by cacheKey; refreshAds drops them once they hold no available ad.
     */
    public final ConcurrentHashMap pendingAds = new ConcurrentHashMap();
    public final PreloadCacheConfig cacheConfig;
    public final PreloadEventLogger eventLogger;
    public final Context context;
    public final ClockSource2 clock;
    public volatile ConnectivityManager connectivityManager;
    public AtomicInteger requestCount;

    public PreloadAdManager(PreloadCacheConfig cacheConfig, PreloadEventLogger eventLogger, Context context, ClockSource2 clock) {
        this.cacheConfig = cacheConfig;
        this.eventLogger = eventLogger;
        this.context = context;
        this.clock = clock;
    }

    /**
     * For unit id "unit1" and BANNER, the key is "unit1#BANNER"; a null format gives "unit1#NULL".
     * The computed length is only the builder's starting capacity.
     */
    public static String cacheKey(String adUnitId, AdFormat adFormat) {
        String name;
        if (adFormat == null) {
            name = "NULL";
        } else {
            name = adFormat.name();
        }

        int length = String.valueOf(adUnitId).length();
        int length2 = String.valueOf(name).length();
        return StringUtils.appendAll(new StringBuilder(length + 1 + length2), adUnitId, "#", name);
    }

    public final synchronized void setLoadingEnabled(boolean resetAds) {
        // Does nothing unless the preloadResetEnabled flag is on. When it is on, true restarts
        // loading on all active entries and false stops them.
        if (!((Boolean) zzba.zzc().l(ConfigKeys.preloadResetEnabled)).booleanValue()) {
            return;
        }
        this.resetAllAds(resetAds);
    }

    public final synchronized Object pollAd(AdFormat adFormat, Class cls, String str) {
        Object obj;
        String tag;
        PreloadAdKey adKey = new PreloadAdKey(new AdRequest2(str, 28, adFormat));
        PreloadEventLogger logger = this.eventLogger;
        this.clock.getClass();
        // Logged before the lookup, so calls that find no entry are recorded as well.
        logger.logEvent("poll_ad", "ppac_ts", System.currentTimeMillis(), -1, -1, null, adKey, "1");
        PreloadAd ad = getAdEntry(str, adFormat);
        // Pending entries are not searched, so ads held by a parked entry cannot be polled.
        if (ad == null) {
            return null;
        }
        try {
            tag = ad.getTag();
            obj = ad.nextAd();
            if (obj == null) {
                obj = null;
            } else {
                // An ad of the wrong type throws ClassCastException here; the exception is logged
                // and the call returns null.
                obj = cls.cast(obj);
            }
            if (obj != null) {
                // Only a returned ad is logged as polled.
                logger.logAdPolled(System.currentTimeMillis(), ad.getQueueSize(), ad.getTargetSize(), tag, adKey, "1");
            }
            return obj;
        } catch (ClassCastException e) {
            zzt.zzh().lI("PreloadAdManager.pollAd", e);
            String message = "Unable to cast ad to the requested type:".concat(cls.getName());
            zze.zzb(message, e);
            return null;
        }
    }

    public final synchronized PreloadAd getAdEntry(String str, AdFormat adFormat) {
        PreloadAd entry;
        entry = (PreloadAd) this.adCache.get(cacheKey(str, adFormat));
        return entry;
    }

    /**
     * Unlike setLoadingEnabled, this checks no config flag. Pending entries are left untouched.
     */
    public final void resetAllAds(boolean z) {
        synchronized (this) {
            ConcurrentHashMap concurrentHashMap = this.adCache;
            if (z) {
                Iterator it = concurrentHashMap.values().iterator();
                while (it.hasNext()) {
                    ((PreloadAd) it.next()).startLoading();
                }
            } else {
                Iterator it2 = concurrentHashMap.values().iterator();
                while (it2.hasNext()) {
                    ((PreloadAd) it2.next()).running.set(false);
                }
            }
        }
    }

    public final synchronized ArrayList refreshAds(List list) {
        HashSet hashSet;
        ArrayList arrayList;
        hashSet = new HashSet();
        arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            zzfp request = (zzfp) it.next();
            String cacheKey = cacheKey(request.zza, AdFormat.getAdFormat(request.zzb));
            hashSet.add(cacheKey);
            PreloadAd ad = (PreloadAd) this.adCache.get(cacheKey);
            if (ad != null) {
                // With the same configuration, the entry stays active and only its buffer size
                // follows the request. With a changed configuration, the old entry is parked and
                // the request is returned to be built.
                if (!((zzfp) ad.configRef.get()).equals(request)) {
                    this.pendingAds.put(cacheKey, ad);
                    this.adCache.remove(cacheKey);
                    arrayList.add(request);
                } else {
                    ad.setBufferSize(request.zzd);
                }

            } else {
                // A pending entry with an equal configuration is resized, restarted and moved back
                // to the active cache instead of being built again. Otherwise the request is
                // returned.
                if (!this.pendingAds.containsKey(cacheKey)) {
                    arrayList.add(request);
                } else {
                    PreloadAd pendingAd = (PreloadAd) this.pendingAds.get(cacheKey);

                    if (((zzfp) pendingAd.configRef.get()).equals(request)) {
                        pendingAd.setBufferSize(request.zzd);
                        pendingAd.startLoading();
                        this.adCache.put(cacheKey, pendingAd);
                        this.pendingAds.remove(cacheKey);
                    } else {
                        arrayList.add(request);
                    }
                }
            }
        }

        // Ads no longer requested move to the pending map
        Iterator entries = this.adCache.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // hashSet holds every key named in this call's list.
            if (!hashSet.contains((String) entry.getKey())) {
                this.pendingAds.put((String) entry.getKey(), (PreloadAd) entry.getValue());
                entries.remove();
            }
        }

        // Every parked entry is stopped. Its queue is cleared under the queue's own lock when
        // either clear flag is set, and entries with no available ad are then dropped.
        Iterator pending = this.pendingAds.entrySet().iterator();
        while (pending.hasNext()) {
            PreloadAd ad = (PreloadAd) ((Map.Entry) pending.next()).getValue();
            ad.running.set(false);
            ad.loading.set(false);
            if (((Boolean) zzba.zzc().l(ConfigKeys.preloadQueueClearEnabled)).booleanValue() || ((Boolean) zzba.zzc().l(ConfigKeys.preloadBufferClearEnabled)).booleanValue()) {
                synchronized (ad.queue) {
                    ad.queue.clear();
                }
            }

            if (!ad.hasAvailableAd()) {
                pending.remove();
            }
        }
        // Example: the active cache has A (config a1) and B, and the list is [A with a2, C]. A is
        // parked and its new request returned, C is returned, and B is parked as unrequested. A
        // and B are then dropped unless they still hold an ad. The result is [A with a2, C].
        return arrayList;
    }

    public final synchronized boolean isAdAvailable(String str, AdFormat adFormat) {
        Long valueOf;
        ClockSource2 clockSource = this.clock;
        clockSource.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        PreloadAd ad = getAdEntry(str, adFormat);
        // A missing entry and an empty one both count as unavailable.
        boolean available = (ad == null || !ad.hasAvailableAd()) ? false : true;
        if (available) {
            valueOf = Long.valueOf(System.currentTimeMillis());
        } else {
            valueOf = null;
        }
        PreloadAdKey adKey = new PreloadAdKey(new AdRequest2(str, 28, adFormat));
        PreloadEventLogger logger = this.eventLogger;
        // The availability time is logged only when an ad is available. Without an entry, the
        // counts fall back to 0 and the tag to null.
        logger.logAvailabilityCheck(ad == null ? 0 : ad.getQueueSize(), ad != null ? ad.getTargetSize() : 0,
                currentTimeMillis, valueOf, ad != null ? ad.getTag() : null, adKey, "1");
        return available;
    }
}
