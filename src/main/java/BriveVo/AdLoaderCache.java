/*
 * Builds one AdLoaderPair per AdType on first request and keeps it for later calls. For rewarded,
 * interstitial and app-open types, the first call reads that type's capacity, threshold, interval
 * and two string settings through zzba.zzc().getValue and builds a zzfns buffer from them. It then
 * wraps the buffer in a TownPreferences and pairs that with a SignalState holding the given config
 * and listener. Later calls for the same type return the stored pair, so the context, config and
 * listener passed on the first call are the ones kept.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzfns;

import java.util.HashMap;

public final class AdLoaderCache {
    /**
     * One entry per ad type, filled only by getOrCreate and never removed here.
     */
    public final HashMap<AdType, AdLoaderPair> loaders = new HashMap<>();

    /**
     * Returns the cached pair for adType or builds one; context, config and listener are used only
     * when a new pair is built.
     */
    public AdLoaderPair getOrCreate(AdType adType, Context context, AdRequestConfig config, FavoriteLoader listener) {
        AdLoaderPair pair = loaders.get(adType);
        if (pair == null) {
            zzfns buffer;
            if (adType == AdType.Rewarded) {
                // Each setting is cast straight to Integer or String, so a value of another type
                // throws ClassCastException the first time this type is built.
                int capacity = (Integer) zzba.zzc().getValue(ConfigKeys.REWARDED_CAPACITY);
                int threshold = (Integer) zzba.zzc().getValue(ConfigKeys.REWARDED_THRESHOLD);
                int interval = (Integer) zzba.zzc().getValue(ConfigKeys.REWARDED_INTERVAL);
                String primarySetting = (String) zzba.zzc().getValue(ConfigKeys.REWARDED_PRIMARY_SETTING);
                String secondarySetting = (String) zzba.zzc().getValue(ConfigKeys.REWARDED_SECONDARY_SETTING);
                String extraSetting = (String) zzba.zzc().getValue(ConfigKeys.REWARDED_EXTRA_SETTING);
                buffer = new zzfns(context, adType, capacity, threshold, interval, primarySetting, secondarySetting);
            } else if (adType == AdType.Interstitial) {
                int capacity = (Integer) zzba.zzc().getValue(ConfigKeys.INTERSTITIAL_CAPACITY);
                int threshold = (Integer) zzba.zzc().getValue(ConfigKeys.INTERSTITIAL_THRESHOLD);
                int interval = (Integer) zzba.zzc().getValue(ConfigKeys.INTERSTITIAL_INTERVAL);
                String primarySetting = (String) zzba.zzc().getValue(ConfigKeys.INTERSTITIAL_PRIMARY_SETTING);
                String secondarySetting = (String) zzba.zzc().getValue(ConfigKeys.INTERSTITIAL_SECONDARY_SETTING);
                String extraSetting = (String) zzba.zzc().getValue(ConfigKeys.INTERSTITIAL_EXTRA_SETTING);
                buffer = new zzfns(context, adType, capacity, threshold, interval, primarySetting, secondarySetting);
            } else if (adType == AdType.AppOpen) {
                int capacity = (Integer) zzba.zzc().getValue(ConfigKeys.APP_OPEN_CAPACITY);
                int threshold = (Integer) zzba.zzc().getValue(ConfigKeys.APP_OPEN_THRESHOLD);
                int interval = (Integer) zzba.zzc().getValue(ConfigKeys.APP_OPEN_INTERVAL);
                String primarySetting = (String) zzba.zzc().getValue(ConfigKeys.APP_OPEN_PRIMARY_SETTING);
                String secondarySetting = (String) zzba.zzc().getValue(ConfigKeys.APP_OPEN_SECONDARY_SETTING);
                String extraSetting = (String) zzba.zzc().getValue(ConfigKeys.APP_OPEN_EXTRA_SETTING);
                buffer = new zzfns(context, adType, capacity, threshold, interval, primarySetting, secondarySetting);
            } else {
                // Any other ad type gets a null buffer, yet a TownPreferences and SignalState are
                // still built and cached for it.
                buffer = null;
            }
            TownPreferences holdersHolder = new TownPreferences(buffer);
            SignalState callback = new SignalState(holdersHolder, config, listener);
            pair = new AdLoaderPair(holdersHolder, callback);
            // Stored before returning, so a second call with the same type skips every settings
            // read.
            loaders.put(adType, pair);
        }
        return pair;
    }
}
