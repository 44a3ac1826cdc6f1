/*
 * Keeps preloaded ads grouped by format, each group keyed by an ID string, and hands them out on
 * request. The constructor seeds three formats with empty maps, so lookups for any other format
 * find no group. pollAd reads an entry under the lock on adsByFormat, then logs and casts outside
 * it. clearAds copies every entry under that lock and updates the ads afterwards. canPreload reads
 * a group's size without the lock and compares it with a limit taken from a flag.
 */
package BriveVo;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PreloadAdCache {
    public final Context context;
    public final AtomicBoolean loading;
    public final zzg helper;
    public final PreloadScheduler scheduler;
    public final PreloadEventLogger logger;
    public final PreloadAdLoader loader;
    public final HashMap adsByFormat;
    public final ClockSource2 clock;
    public volatile ConnectivityManager connectivityManager;
    public AtomicInteger counter;

    public PreloadAdCache(PreloadAdLoader PreloadAdLoader, PreloadEventLogger logger, Context context, ClockSource2 clock2, PreloadScheduler preloadCacheBuilder, zzj zzj) {
        this.loading = new AtomicBoolean(false);
        this.adsByFormat = new HashMap();
        this.adsByFormat.put(AdFormat.APP_OPEN_AD, new HashMap());
        this.adsByFormat.put(AdFormat.INTERSTITIAL, new HashMap());
        this.adsByFormat.put(AdFormat.REWARDED, new HashMap());
        this.loader = PreloadAdLoader;
        this.logger = logger;
        this.context = context;
        this.clock = clock2;
        this.scheduler = preloadCacheBuilder;
        this.helper = zzj;
    }

    /**
     * Logs the attempt first. It then returns the stored ad cast to clazz, or null when the format
     * has no group, no entry matches queryId, the entry's own format differs, the ad is null, or
     * the cast fails. The map entry is read with get and not removed.
     */
    public final Object pollAd(AdFormat format, Class clazz, String queryId) {
        PreloadEventLogger adLogger = this.logger;
        this.clock.getClass();
        adLogger.logEvent("poll_ad", "ppacwe_ts", System.currentTimeMillis(), -1, -1, null, null, "2");
        PreloadAd rawEntry;
        HashMap map = this.adsByFormat;
        synchronized (map) {
            if (!map.containsKey(format)) {
                return null;
            }
            rawEntry = (PreloadAd) ((Map) map.get(format)).get(queryId);
        }
        if (rawEntry != null && format.equals(rawEntry.getFormat())) {
            // The key is rebuilt from the entry's unit ID and format plus queryId, so both later
            // log events carry it.
            AdRequest2 request = new AdRequest2(rawEntry.getAdUnitId(), 28, rawEntry.getFormat());
            request.aux = queryId;
            PreloadAdKey key = new PreloadAdKey(request);
            adLogger.logEvent("poll_ad", "ppac_ts", System.currentTimeMillis(), rawEntry.getMaxCount(), rawEntry.getLoadedCount(), null, key, "2");
            try {
                String requestId = rawEntry.getRequestId();
                Object rawAd = rawEntry.getAd();
                // A null ad skips the cast. Class.cast throws only for a non-null ad of another
                // type, and the catch turns that into a logged null.
                Object ad = rawAd == null ? null : clazz.cast(rawAd);
                if (ad == null) {
                    return ad;
                }
                adLogger.logPollResult(System.currentTimeMillis(), rawEntry.getMaxCount(), rawEntry.getLoadedCount(), requestId, key, "2");
                return ad;
            } catch (ClassCastException e) {
                zzt.zzh().lI("PreloadAdManager.pollAd", e);
                zze.zzb("Unable to cast ad to the requested type:".concat(clazz.getName()), e);
                return null;
            }
        }
        return null;
    }

    /**
     * Entries are copied out under the lock, so the calls on each ad run without holding it. With
     * preserve true, each ad gets cancelLoad; with false, only its loading flag is cleared. The
     * maps keep every entry either way.
     */
    public final void clearAds(boolean preserve) {
        ArrayList list = new ArrayList();
        HashMap map = this.adsByFormat;
        synchronized (map) {
            for (Map adsByUnit : (Collection<Map>) map.values()) {
                list.addAll(adsByUnit.values());
            }
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PreloadAd preloadAd = (PreloadAd) list.get(i);
            if (preserve) {
                preloadAd.cancelLoad();
            } else {
                preloadAd.loading.set(false);
            }
        }
    }

    /**
     * Returns true when the format's group holds fewer entries than its limit. Three ordinals each
     * read a flag, raised to at least 1; any other ordinal gets 0 and so always returns false.
     * Example: a flag value of 0 gives a limit of 1, so an empty group passes and a group with one
     * entry fails.
     */
    public final boolean canPreload(AdFormat format) {
        HashMap map = this.adsByFormat;
        int size = map.containsKey(format) ? ((Map)map.get(format)).size() : 0;
        int maxPreload;
        switch (format.ordinal()) {
            case 1:
                maxPreload = Math.max(((Integer) zzba.zzc().l(FlagKeys.PRELOAD_LIMIT_INTERSTITIAL)).intValue(), 1);
                break;
            case 2:
                maxPreload = Math.max(((Integer) zzba.zzc().l(FlagKeys.PRELOAD_LIMIT_REWARDED)).intValue(), 1);
                break;
            case 5:
                maxPreload = Math.max(((Integer) zzba.zzc().l(FlagKeys.PRELOAD_LIMIT_APP_OPEN)).intValue(), 1);
                break;
            default:
                maxPreload = 0;
                break;
        }
        return size < maxPreload;
    }
}
