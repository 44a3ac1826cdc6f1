/*
 * Immutable record of one cached ad unit: its key, two ad objects read from an adapter, and
 * whether a readiness check passed.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzbyi;

public final class AdCacheEntry {
    public final String key;

    public final zzbyi primaryAd;

    public final zzbyi secondaryAd;
    public final boolean showable;

    public AdCacheEntry(String str, zzbyi primaryAd, zzbyi secondaryAd, boolean z) {
        this.key = str;
        this.primaryAd = primaryAd;
        this.secondaryAd = secondaryAd;
        this.showable = z;
    }
}
