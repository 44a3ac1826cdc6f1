/*
 * Builds the response details reported for one mediated ad from the ad config, the slot and the
 * response-info collector, and exposes them through the zzdw accessor overrides. The constructor
 * resolves each value with defaults that tolerate a null config or slot. Runtime flags read from
 * zzba.zzc() choose how the extras bundle is assembled, and the results are stored in final
 * fields. The accessors only return those fields.
 */
package BriveVo;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.ads.internal.client.zzv;

import java.util.List;

import org.json.JSONException;

public final class MediationAdInfo extends zzdw {

    public final String responseId;
    public final List adapterResponses;
    public final long timestamp;
    public final String requestedAdUnitId;
    public final String adUnitId;
    public final double amount;
    public final int status;
    public final Bundle extraBundle;
    public final AdResponseInfoCollector responseInfoCollector;
    public final String adapterClassName;
    public final String adSlotLabel;

    public MediationAdInfo(AdConfig2 adConfig, String adapterClassName, AdResponseInfoCollector adResponseInfoCollector, AdSlot adSlot, String requestedAdUnitId) {
        // adConfig and adSlot may be null, in which case responseId and adUnitId become null,
        // amount becomes 0.0 and status becomes 2.
        String responseId = adConfig == null ? null : adConfig.responseId;
        String adUnitId = adSlot == null ? null : adSlot.adUnitId;
        // Custom event adapters name the real adapter class in their server parameters
        if (("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter".equals(adapterClassName) || "com.google.ads.mediation.customevent.CustomEventAdapter".equals(adapterClassName)) && adConfig != null) {
            try {
                // If class_name is missing, the JSONException is swallowed and the custom-event
                // adapter name is kept.
                String string = adConfig.json.getString("class_name");
                adapterClassName = string;
            } catch (JSONException ignored) {
            }
        }
        // adResponseInfoCollector must be non-null here because it is dereferenced directly.
        List adapterResponses = adResponseInfoCollector.infoList;
        double amount = adConfig == null ? 0.0d : adConfig.amount;
        int status = adConfig == null ? 2 : adConfig.status;
        // Stored in whole seconds since the epoch, so 12,345 ms becomes 12.
        long currentTimeSeconds = System.currentTimeMillis() / 1000L;
        boolean copyExtras = ((Boolean) zzba.zzc().get(ConfigKeys.copyExtras)).booleanValue();
        Bundle extraBundle;
        // With copyExtras on, a fresh bundle receives the slot extras and then the server extras,
        // so neither source bundle is written to. Where a key appears in both, the server value
        // wins because it is put last.
        if (copyExtras) {
            extraBundle = new Bundle();
            boolean includeSlotExtras = ((Boolean) zzba.zzc().get(ConfigKeys.includeSlotExtras)).booleanValue();
            if (includeSlotExtras && adSlot != null) {
                extraBundle.putAll(adSlot.extras);
            }
            boolean includeConfigExtras = ((Boolean) zzba.zzc().get(ConfigKeys.includeConfigExtras)).booleanValue();
            if (includeConfigExtras && adConfig != null) {
                extraBundle.putAll(adConfig.serverExtras);
            }
        } else {
            // With copyExtras off, the slot's own extras bundle is reused, so adding server extras
            // below writes those keys into the slot's bundle itself.
            Bundle bundle;
            boolean includeSlotExtras = ((Boolean) zzba.zzc().get(ConfigKeys.includeSlotExtras)).booleanValue();
            if (includeSlotExtras && adSlot != null) {
                bundle = adSlot.extras;
            } else {
                bundle = new Bundle();
            }
            extraBundle = bundle;
            boolean includeConfigExtras = ((Boolean) zzba.zzc().get(ConfigKeys.includeConfigExtras)).booleanValue();
            // extraBundle can be null here only if the slot's extras bundle was null.
            if (includeConfigExtras && adConfig != null && extraBundle != null) {
                extraBundle.putAll(adConfig.serverExtras);
            }
        }
        String slotLabel;
        // The slot label is used only when its flag is on and the label is non-empty; otherwise it
        // is an empty string.
        boolean includeSlotLabel = ((Boolean) zzba.zzc().get(ConfigKeys.includeSlotLabel)).booleanValue();
        if (includeSlotLabel && adSlot != null && !TextUtils.isEmpty(adSlot.label)) {
            slotLabel = adSlot.label;
        } else {
            slotLabel = "";
        }
        this.responseId = responseId;
        this.requestedAdUnitId = requestedAdUnitId;
        this.adUnitId = adUnitId;
        this.adapterClassName = adapterClassName;
        this.adapterResponses = adapterResponses;
        this.amount = amount;
        this.status = status;
        this.extraBundle = extraBundle;
        this.responseInfoCollector = adResponseInfoCollector;
        this.timestamp = currentTimeSeconds;
        this.adSlotLabel = slotLabel;
    }

    @Override
    public final String zze() {
        return this.adapterClassName;
    }

    @Override
    public final String zzf() {
        return this.responseId;
    }

    @Override
    public final List zzg() {
        return this.adapterResponses;
    }

    @Override
    public final zzv zzh() {
        // Returns null when no collector is held, and otherwise the collector's focused info.
        return this.responseInfoCollector != null ? this.responseInfoCollector.focusedInfo : null;
    }

    @Override
    public final Bundle zzi() {
        return this.extraBundle;
    }

    @Override
    public final String zzj() {
        return this.requestedAdUnitId;
    }
}
