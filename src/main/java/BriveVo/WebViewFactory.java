/*
 * Builds ad WebView hosts from a request, config and slot by passing its stored context and
 * collaborators to WebViewCreator.create. When the webViewProfile flag is on and loadingCallback
 * holds a non-null request, it also tries to assign a named profile to the underlying WebView
 * through AndroidX WebViewCompat, after checking for multi-profile support. An
 * IllegalStateException from that step is logged and, if a second flag allows, reported, and the
 * host is still returned.
 */
package BriveVo;
import com.bumptech.glide.manager.LifecycleListener;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcmb;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.WebViewFeatureInternal;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewFactory {
    public final Context context;
    public final WebViewDescriptor webViewDataProvider;
    public final WebViewDefaults webViewDefaults;
    public final VersionInfoParcel versionInfo;
    public final zza adRequestHelper;
    public final JsBridgeConfig jsBridgeConfig;
    public final LifecycleListener lifecycleListener;
    public final WebViewPool webViewPool;
    public final RenderParams renderParams;
    public final ReferrerHost threadPolicy;
    public final RequestHolder loadingCallback;

    /**
     * Stores every collaborator for reuse, so each host created by this factory shares the same
     * context, pool and settings.
     */
    public WebViewFactory(Context context, WebViewDescriptor webViewDataProvider,
                          WebViewDefaults webViewDefaults, VersionInfoParcel versionInfo,
                          zza adRequestHelper, JsBridgeConfig jsBridgeConfig,
                          LifecycleListener lifecycleListener, WebViewPool webViewPool,
                          RenderParams renderParams, ReferrerHost threadPolicy,
                          RequestHolder loadingCallback) {
        this.context = context;
        this.webViewDataProvider = webViewDataProvider;
        this.webViewDefaults = webViewDefaults;
        this.versionInfo = versionInfo;
        this.adRequestHelper = adRequestHelper;
        this.jsBridgeConfig = jsBridgeConfig;
        this.lifecycleListener = lifecycleListener;
        this.webViewPool = webViewPool;
        this.renderParams = renderParams;
        this.threadPolicy = threadPolicy;
        this.loadingCallback = loadingCallback;
    }

    /**
     * adRequest.kind is used as the ad unit string, and both boolean arguments to create are
     * false. zzcmb is declared but not caught here, so it reaches the caller.
     */
    public final AdViewHost createWebView(zzr adRequest, AdConfig2 adConfig, AdSlot slot) throws zzcmb {
        zzr requestInfo = adRequest;
        String adUnitId = adRequest.kind;

        // A new HandlerHolder2 bound to this factory is made for each host, and its 20 is passed
        // through unchanged.
        HandlerHolder2 clickHandler = new HandlerHolder2(20, this);
        JsBridgeConfig bridgeConfig = this.jsBridgeConfig;
        ReferrerHost threadPolicy = this.threadPolicy;

        AdViewHost viewHost = WebViewCreator.create(
                context,
                requestInfo,
                adUnitId,
                false,
                false,
                webViewDataProvider,
                webViewDefaults,
                versionInfo,
                clickHandler,
                adRequestHelper,
                bridgeConfig,
                adConfig,
                slot,
                webViewPool,
                renderParams,
                threadPolicy
        );

        if ((Boolean) zzba.zzc().get(FlagKeys.webViewProfile)) {
            WebView nativeWebView = viewHost.zzD();

            // Profile assignment is skipped entirely when no request is held.
            if (loadingCallback.request != null) {
                try {
                    int minVersion = 0;
                    // Without multi-profile support this throws UnsupportedOperationException.
                    // That exception is not an IllegalStateException, so the catch below does not
                    // handle it and it propagates to the caller.
                    if (!WebViewFeatureInternal.MULTI_PROFILE.isSupported()) {
                        throw WebViewFeatureInternal.getUnsupportedOperationException();
                    }

                    WebViewCompat
                            .setProfile(nativeWebView, "GMA_WEBVIEW_PROFILE");

                    zze.zza("WebViewCompat Profile is defined");

                } catch (IllegalStateException ise) {
                    // The message is logged whenever setProfile fails with IllegalStateException.
                    // Forwarding the exception through zzt.zzh() also depends on the
                    // webViewProfileErrors flag.
                    zzo.zzi("WebViewCompat error: " + ise.toString());
                    if ((Boolean) zzba.zzc().get(FlagKeys.webViewProfileErrors)) {
                        zzt.zzh().ll("WebViewCompat.setProfile", ise);
                    }
                }
            }
        }

        return viewHost;
    }
}
