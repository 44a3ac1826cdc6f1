// Stand-in for the Mobile Ads SDK internal loader of one preloaded ad (not rebuilt: play-services-ads internals are not served; only the members called; no ad ever fills, so every request fails with no fill).
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.internal.ads.zzefb;

public final class PreloadLoader {
    public final Object adConfig;
    public final zzu pinger;
    public final RequestFactory2 dispatcher;
    public final AdSettings settings;
    public final LoaderConfig config;
    public final int format;

    public PreloadLoader(Object adConfig, zzu pinger, RequestFactory2 dispatcher, AdSettings settings, LoaderConfig config, int format) {
        this.adConfig = adConfig;
        this.pinger = pinger;
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.config = config;
        this.format = format;
    }

    /** Queues the request; it fails with internal code 3 (no fill). */
    public AdResult enqueueRequest(String requestId) {
        return FeatureFlags.immediateFailedFuture(new zzefb(3));
    }
}
