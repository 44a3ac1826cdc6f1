// Stand-in for the Mobile Ads SDK internal ad request config builder (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

/**
 * Collects what one ad load asks for (ad unit, size, request, formats, options, listeners); build()
 * takes an AdRequestConfig2 snapshot of it. A loader keeps one builder and reuses it per load.
 */
public class RequestBuilder {
    public String adUnitId;
    public zzr adSize;
    public zzm adRequest;
    /** Sets the request's manual-impressions flag (zzh) in every config built. */
    public boolean overrideFlag;
    public zzcp adLoaderListener;
    public zzfw videoOptions;
    public zzbmk nativeAdOptions;
    public ArrayList customFormatIds;
    public ArrayList supportedFormats;
    public zzx adListener;
    public int adCount;
    public AdManagerAdViewOptions adManagerViewOptions;
    public PublisherAdViewOptions publisherViewOptions;
    public zzcl correlator;
    public zzbst mediationConfig;
    public Object nativeOptions;
    public boolean shouldReturnUrlsForImageAssets;
    public boolean multipleImages;
    public MediaFormatOption mediaFormat;
    public boolean startMuted;
    public Bundle adExtras = new Bundle();
    /** When a preloaded ad expires (shared with configs whose request sets no expiry). */
    public AtomicLong expiryTime = new AtomicLong();
    public boolean flagged;
    public JSONArray jsonArray;

    public AdRequestConfig2 build() {
        return new AdRequestConfig2(this);
    }
}
