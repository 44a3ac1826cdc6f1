// Stand-in for the Mobile Ads SDK internal finisher of tracking URLs (not rebuilt: the SDK is not served; only the member called; no ad ever fills, so no URL is ever finished).
package BriveVo;

import android.content.Context;

public final class AdUrlBuilder {
    private AdUrlBuilder() {
    }

    /** The URL as built: the SDK's own signal parameters are not added by the stand-in. */
    public static String finalizeUrl(String url, Context context, String signalId, String secondarySignalId) {
        return url;
    }
}
