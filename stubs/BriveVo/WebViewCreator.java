// Stand-in for the Mobile Ads SDK internal ad WebView builder (not rebuilt: the SDK is not served; no ad ever fills, so no ad WebView can be built and create always fails with zzcmb).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzcmb;

public final class WebViewCreator {
    private WebViewCreator() {
    }

    public static AdViewHost create(Context context, zzr adSize, String adUnitId, boolean isInterstitial,
                                    boolean isNative, WebViewDescriptor descriptor, WebViewDefaults defaults,
                                    VersionInfoParcel versionInfo, HandlerHolder2 clickHandler, zza adRequestHelper,
                                    JsBridgeConfig bridgeConfig, AdConfig2 adConfig, AdSlot slot, WebViewPool pool,
                                    RenderParams renderParams, ReferrerHost threadPolicy) throws zzcmb {
        throw new zzcmb("The ad WebView is not available: the Mobile Ads SDK is not included.", null);
    }
}
