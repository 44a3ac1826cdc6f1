// Stand-in for the Mobile Ads SDK internal names of the native ad assets that take clicks (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills); the asset ids are those of the SDK's NativeAdView asset constants).
package BriveVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AssetNames {
    /** Headline, call to action, icon, body, advertiser, store, price, image, star rating, media. */
    public static final List<String> CLICKABLE_ASSETS = Collections.unmodifiableList(Arrays.asList(
            "3001", "3002", "3003", "3004", "3005", "3006", "3007", "3008", "3009", "3010"));
}
