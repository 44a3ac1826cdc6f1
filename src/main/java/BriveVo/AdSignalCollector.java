/*
 * Turns adapter initialization statuses into a JSON array of per-adapter records, enriched with
 * values from the response cache. Records are built at most once: addStatuses fills the list and
 * sets the collected flag, and toJsonArray reads the list afterwards. Both methods hold the same
 * lock, so a serialization never sees a half-filled list. If adapters are not initialized yet,
 * toJsonArray returns an empty array and registers a callback on the init future to run later on
 * the manager's executor.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbsh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdSignalCollector {
    /**
     * Filled only by addStatuses and read only by toJsonArray, both under the lock.
     */
    public final ArrayList records;
    public final AdapterInitManager initManager;
    public final AdResponseCache responseCache;
    /**
     * Once true, later calls to addStatuses return at once, so a second status list is dropped
     * rather than merged.
     */
    public boolean collected;
    public final Object lock = new Object();

    public AdSignalCollector(AdapterInitManager adapterInitManager, AdResponseCache adResponseCache) {
        this.initManager = adapterInitManager;
        this.responseCache = adResponseCache;
        this.records = new ArrayList();
    }

    public final void addStatuses(List list) {
        synchronized (this.lock) {
            if (this.collected) {
                return;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                zzbsh zzbsh = (zzbsh) it.next();
                String auraSdkVer = "";
                AdCacheEntry sdkEntry;
                // Empty unless the version flag is on and the cache holds an entry with a
                // secondary ad for this adapter class.
                String auraSdkVer2 = ((Boolean) zzba.zzc().get(FlagKeys.INCLUDE_SDK_VERSION)).booleanValue() && (sdkEntry = this.responseCache.getEntry(zzbsh.adapterClassName)) != null && sdkEntry.secondaryAd != null ? sdkEntry.secondaryAd.toString() : auraSdkVer;
                AdCacheEntry stateEntry;
                // False unless the state flag is on and the cached entry for this adapter is
                // marked showable.
                boolean auraSdkVer3 = ((Boolean) zzba.zzc().get(FlagKeys.INCLUDE_ACTIVE_STATE)).booleanValue() && (stateEntry = this.responseCache.getEntry(zzbsh.adapterClassName)) != null && stateEntry.showable;
                ArrayList arrayList = this.records;
                String str = zzbsh.adapterClassName;
                // The primary ad string is taken whenever the entry has one, regardless of either
                // flag; otherwise the empty default stays.
                AdCacheEntry versionEntry = this.responseCache.getEntry(str);
                if (versionEntry != null && versionEntry.primaryAd != null) {
                    auraSdkVer = versionEntry.primaryAd.toString();
                }
                // The ready boolean is stored as 1 or 0.
                arrayList.add(new AdapterStatusRecord(str, auraSdkVer2, auraSdkVer, zzbsh.ready ? 1 : 0, zzbsh.description, zzbsh.latencyMs, auraSdkVer3));
            }
            // Set even when the list was empty, so an empty status list still ends collection for
            // good.
            this.collected = true;
        }
    }

    public final JSONArray toJsonArray() throws JSONException {
        JSONArray jSONArray = new JSONArray();
        synchronized (this.lock) {
            if (!this.collected) {
                if (!this.initManager.initialized) {
                    // Collect later, once adapter initialization has completed.
                    Runnable task = new CollectorCallback(0, this);
                    this.initManager.initFuture.addListener(task, this.initManager.executor);
                    // The caller gets an empty array now and must ask again later to see the
                    // records.
                    return jSONArray;
                }
                // Runs inside the lock already held here; Java monitors are reentrant, so the
                // nested synchronized block does not deadlock.
                addStatuses(this.initManager.getAdapterStatuses());
            }
            Iterator it = this.records.iterator();
            while (it.hasNext()) {
                jSONArray.put(((AdapterStatusRecord) it.next()).toJson());
            }
        }
        return jSONArray;
    }
}
