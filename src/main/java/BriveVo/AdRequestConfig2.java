/*
 * Snapshots a RequestBuilder into a fixed set of ad request settings. Most values are copied by
 * reference. The constructor also rebuilds the zzm request with one merged flag, picks video
 * options from the builder or its native ad options, and supplies default native ad options when
 * custom format ids are present. It then either creates a fresh expiry counter or shares the
 * builder's.
 */
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public final class AdRequestConfig2 {
    public final MediaFormatOption mediaFormat;
    public final zzr adSize;
    public final ArrayList customFormatIds;
    public final PublisherAdViewOptions publisherViewOptions;
    public final AdManagerAdViewOptions adManagerViewOptions;
    public final zzcp adLoaderListener;
    public final zzbmk nativeAdOptions;
    public final Interpolator2 nativeOptions;
    public final Bundle adExtras;
    public final ArrayList supportedFormats;
    public final zzm adRequest;
    public final AtomicLong expiryTime;
    public final Bundle mediationExtras;
    public final zzx adListener;


    public final zzfw videoOptions;


    public final String adUnitId;
    public final zzbst mediationConfig;
    public final zzcl correlator;

    public final int adCount;

    public final JSONArray jsonArray;



    public final boolean flagged;


    public final boolean startMuted;
    public final boolean shouldReturnUrlsForImageAssets;

    public final boolean multipleImages;

    public AdRequestConfig2(RequestBuilder builder) {
        adSize = builder.adSize;
        adUnitId = builder.adUnitId;
        adLoaderListener = builder.adLoaderListener;
        // Read from the builder's original request before the zzm copy below is built.
        mediationExtras = builder.adRequest.zzC;
        // The copy takes the builder request's values in order, with two changes: zzh is combined
        // with builder.overrideFlag by |, so the builder can add to that flag but never clear it,
        // and zzw goes through zzs.zza first.
        adRequest = new zzm(builder.adRequest.zza,builder.adRequest.zzb,builder.adRequest.zzc,builder.adRequest.zzd,builder.adRequest.zze,builder.adRequest.zzf,builder.adRequest.zzg,builder.adRequest.zzh|builder.overrideFlag,builder.adRequest.zzi,builder.adRequest.zzj,builder.adRequest.zzk,builder.adRequest.zzl,builder.adRequest.zzm,builder.adRequest.zzn,builder.adRequest.zzo,builder.adRequest.zzp_2,builder.adRequest.zzq,builder.adRequest.zzr,builder.adRequest.zzs,builder.adRequest.zzt,builder.adRequest.zzu,builder.adRequest.zzv, zzs.zza(builder.adRequest.zzw),builder.adRequest.zzx,builder.adRequest.zzy,builder.adRequest.zzz,builder.adRequest.zzA,builder.adRequest.zzB);

        // The builder's own video options win. Otherwise they come from the native ad options'
        // videoOptions, and they stay null if neither is set.
        if (builder.videoOptions != null) {
            videoOptions = builder.videoOptions;
        } else if(builder.nativeAdOptions != null) {
            videoOptions = builder.nativeAdOptions.videoOptions;
        } else {
        videoOptions = null;
        }

        customFormatIds = builder.customFormatIds;
        supportedFormats = builder.supportedFormats;
        // Native ad options exist only when custom format ids are given. In that case a null
        // builder value is replaced by options built from a default NativeAdOptions.Builder;
        // without ids the field is null even if the builder had some.
        if(customFormatIds != null) {
            zzbmk nativeAdOptions1;
            if (builder.nativeAdOptions == null) {
                NativeAdOptions.Builder builder1 = new NativeAdOptions.Builder();
                nativeAdOptions1 = new zzbmk(builder1.build());
            } else {
                nativeAdOptions1 = builder.nativeAdOptions;
            }
            nativeAdOptions = nativeAdOptions1;
        } else {
            nativeAdOptions = null;
        }
        adListener = builder.adListener;
        adCount = builder.adCount;
        adManagerViewOptions = builder.adManagerViewOptions;
        publisherViewOptions = builder.publisherViewOptions;
        correlator = builder.correlator;
        mediationConfig = builder.mediationConfig;
        // Wrapped in a new Interpolator2 around the builder's value rather than stored as is.
        nativeOptions = new Interpolator2(builder.nativeOptions);
        shouldReturnUrlsForImageAssets = builder.shouldReturnUrlsForImageAssets;
        multipleImages = builder.multipleImages;
        mediaFormat = builder.mediaFormat;
        startMuted = builder.startMuted;
        adExtras = builder.adExtras;
        // A nonzero zzA on the rebuilt request seeds a new counter owned by this config. When it
        // is 0, the builder's AtomicLong object itself is kept, so changes made through either
        // side are seen by both.
        if(adRequest.zzA != 0) {
            expiryTime = new AtomicLong(adRequest.zzA);
        }else {
            expiryTime = builder.expiryTime;
        }
        flagged = builder.flagged;
        jsonArray = builder.jsonArray;
    }
}
