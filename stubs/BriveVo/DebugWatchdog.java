// Stand-in for the Mobile Ads SDK internal builder of ping requests (not rebuilt: the SDK is not served; only the members called; its flag is off and no ad ever fills, so no request is built).
package BriveVo;

import android.webkit.URLUtil;

import com.google.android.gms.ads.internal.util.client.zzf;

public final class DebugWatchdog {
    /** Whether url is an http(s) URL the builder can request. */
    public static boolean isValidUrl(String url) {
        return url != null && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url));
    }

    /** The request's result: the stand-in sends nothing, so it completes with the URL itself. */
    public AdResult buildRequest(String url, zzf client) {
        return ImmediateResult.of(url);
    }
}
