package com.drameto.ads;

import BriveVo.AdAssetCache;
import BriveVo.AdRuntime;
import BriveVo.CacheInitializer;

import android.content.Context;

import java.util.List;

/**
 * Prefetches the creative images of a "fullpage" unit, so a full-page house ad can show without
 * waiting for the network. Each fetch first checks that content updates are still allowed.
 */
public abstract class AdContentCollectorWorker {

    /** Prefetches the assets of the stored unit file of unitId; a unit not stored does nothing. */
    public static void collect(Context context, String unitId) {
        AdUnitFile unit = CacheInitializer.getAdUnit(unitId);
        if (unit != null) {
            downloadAssets(context, unit);
        }
    }

    /**
     * Fetches each house ad's http(s) creative image into the asset cache. A disabled unit (an
     * explicit false) is skipped; the loop stops once content updates are disallowed.
     */
    public static void downloadAssets(Context context, AdUnitFile unit) {
        if (Boolean.FALSE.equals(unit.enabled)) {
            return;
        }
        List<AdUnitFile.HouseAd> houseAds = unit.houseAds;
        if (houseAds == null) {
            return;
        }
        for (AdUnitFile.HouseAd houseAd : houseAds) {
            if (!AdRuntime.isContentUpdateAllowed()) {
                break;
            }
            if (houseAd == null || houseAd.creative == null) {
                continue;
            }
            String imageUrl = houseAd.creative.imageUrl;
            if (AdUnitParser.isHttpUrl(imageUrl)) {
                AdAssetCache.fetchAssetFile(context, imageUrl.trim(), true);
            }
        }
    }
}
