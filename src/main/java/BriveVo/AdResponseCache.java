/*
 * Keeps one AdCacheEntry per ad unit id in a map guarded by this instance's lock. The first stored
 * entry for an id wins, and later puts for that id are ignored.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzfmd;

import java.util.HashMap;

public final class AdResponseCache {

    public final HashMap entries = new HashMap();

    public final synchronized AdCacheEntry getEntry(String adUnitId) {
        return (AdCacheEntry) entries.get(adUnitId);
    }

    public final synchronized void putEntry(String adUnitId, AdapterHolder ad) {
        if (entries.containsKey(adUnitId)) return;
        zzbyi secondaryAd = null;
        zzbyi primaryAd = null;
        if (ad != null) {
            try {
                // Each ad is read in its own try block, so a failure leaves only that ad null
                // without losing the other.
                primaryAd = ad.adapter.zzH();
            } catch (Throwable e) {
            }
        }
        if (ad != null) {
            try {
                secondaryAd = ad.adapter.getSecondaryAd();
            } catch (Throwable e) {
            }
        }
        boolean showable = true;
        // Showable stays true unless the flag is on and either the holder is null or ensureReady
        // throws zzfmd; any other exception from ensureReady propagates.
        if ((Boolean) zzba.zzc().get(FlagKeys.verifyCachedAds)) {
            if (ad != null) {
                try {
                    ad.ensureReady();
                } catch (zzfmd e) {
                    showable = false;
                }
            } else {
                showable = false;
            }
        }
        entries.put(adUnitId, new AdCacheEntry(adUnitId, primaryAd, secondaryAd, showable));
    }
}
