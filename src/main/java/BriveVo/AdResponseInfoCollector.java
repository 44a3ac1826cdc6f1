/*
 * Keeps per-adapter response records both in an ordered list and in a map whose key is chosen by a
 * runtime flag. addEntry creates at most one record per key at a given list position, update fills
 * in its latency and error, and focus marks one record and clears latency and error on every
 * record after it in the list.
 */
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzv;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseInfoCollector {
    public AdSlot slot = null;
    public AdConfig2 firstAdConfig = null;
    public zzv focusedInfo = null;
    public final String name;
    /**
     * Ordered records; list position decides which records focus resets.
     */
    public final List infoList;
    /**
     * Lookup from adapter key to the same record objects held in infoList.
     */
    public final Map infoByKey;

    public AdResponseInfoCollector(String str) {
        this.infoByKey = Collections.synchronizedMap(new HashMap());
        this.infoList = Collections.synchronizedList(new ArrayList());
        this.name = str;
    }
    /**
     * Uses adapterKey when the ADAPTER_KEY_FLAG config value is true, otherwise defaultKey, so
     * both must be set consistently for lookups to match.
     */
    public static String keyFor(AdConfig2 config) {
        return (Boolean) zzba.zzc().get(ConfigKeys.ADAPTER_KEY_FLAG) ? config.adapterKey : config.defaultKey;
    }
    public final synchronized void addEntry(AdConfig2 adConfig2, int i) {
        String key = keyFor(adConfig2);
        // A key already present is ignored, so repeated calls neither duplicate nor move a record.
        if (this.infoByKey.containsKey(key)) {
            return;
        }
        Bundle bundle = new Bundle();
        JSONObject extras = adConfig2.extras;
        // Copies every extras entry as a string into the bundle; an entry whose getString throws
        // JSONException is left out.
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                bundle.putString(next, extras.getString(next));
            } catch (JSONException unused) {
            }
        }
        // A new record starts with latency 0 and a null error until update fills them.
        zzv info = new zzv(adConfig2.adapterName, 0L, null, bundle, adConfig2.adSourceName, adConfig2.adSourceId, adConfig2.adSourceInstanceName, adConfig2.adSourceInstanceId);
        try {
            // Position i must be between 0 and the list size; otherwise the exception is logged
            // and not rethrown.
            this.infoList.add(i, info);
        } catch (IndexOutOfBoundsException e) {
            zzt.zzh().logException("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
        }
        this.infoByKey.put(key, info);
    }

    public final void focus(AdConfig2 adConfig2) {
        // If the config has no record in the list, the previously focused record is used instead;
        // if neither is found, nothing changes.
        int indexOf = this.infoList.indexOf(this.infoByKey.get(keyFor(adConfig2)));
        if (indexOf < 0 || indexOf >= this.infoByKey.size()) {
            indexOf = this.infoList.indexOf(this.focusedInfo);
        }
        if (indexOf < 0 || indexOf >= this.infoByKey.size()) {
            return;
        }
        this.focusedInfo = (zzv) this.infoList.get(indexOf);
        // Example: with records [A, B, C] and focus on B, C gets latency 0 and a null error while
        // A keeps its values.
        indexOf++;
        // Entries after the focused one are reset.
        while (indexOf < this.infoList.size()) {
            zzv info = (zzv) this.infoList.get(indexOf);
            info.zzb = 0L;
            info.zzc = null;
            indexOf++;
        }
    }

    public final void update(AdConfig2 adConfig2, long latency, zze adError, boolean z) {
        String keyFor = keyFor(adConfig2);
        if (this.infoByKey.containsKey(keyFor)) {
            // Remembers only the first config that arrives with a known key.
            if (this.firstAdConfig == null) {
                this.firstAdConfig = adConfig2;
            }
            zzv info = (zzv) this.infoByKey.get(keyFor);
            info.zzb = latency;
            info.zzc = adError;
            // Focus moves here only when the FOCUS_FLAG config value is true and the caller passes
            // z as true.
            if (((Boolean) zzba.zzc().get(ConfigKeys.FOCUS_FLAG)).booleanValue() && z) {
                this.focusedInfo = info;
            }
        }
    }
}
