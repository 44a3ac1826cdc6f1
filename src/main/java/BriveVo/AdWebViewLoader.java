/*
 * Holds the collaborators needed to prepare and fill an ad WebView host. configureWebView wires
 * them into the host's setup object, attaches touch and click listeners, registers the host with
 * the visibility tracker and an active-view handler, and keeps a weak reference to it. loadHtml
 * installs a result handler on the same setup object and starts loading markup, returning the sink
 * that handler reports into. Both methods log trace events only while the debug trace flag is on.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class AdWebViewLoader {
    public final AdClickDispatcher clientConfig;
    public final EventSource scriptConfig;
    public final LoggerProvider renderStrategy;
    public final WebViewSettings loadHandler;
    public final LifecycleHandler lifecycleTracker;
    public final Executor executor;
    public final ViewTracker visibilityTracker;
    public final WatchdogTimer activeViewHolder;
    public final zzb adsInternalHelper;
    public final WebViewProvider webViewProvider;
    public final WebViewDescriptor webViewDescriptor;
    public final ReportingSetAction webViewClientSettings;
    public final RenderTarget renderTarget;
    public final AdRequestLoader jsBridge;
    public final ReferrerHost webViewLoader;
    public final DispatchPolicy sessionState;
    public final ClickUrlProcessor watchdog;
    public final MotionEventHolder2 touchEventHolder;
    public final WebViewFlags webViewFlags;
    public final PlaybackState playbackState;
    public final DebugInfo debugInfo;

    /**
     * Each argument is stored in the field of the same name, and none is used until
     * configureWebView runs.
     */
    public AdWebViewLoader(AdClickDispatcher clientConfig, EventSource scriptConfig, LoggerProvider renderStrategy,
                           WebViewSettings loadHandler, LifecycleHandler lifecycleTracker,
                           Executor executor, ViewTracker visibilityTracker,
                           WatchdogTimer activeViewHolder, zzb adsInternalHelper,
                           WebViewProvider webViewProvider, WebViewDescriptor webViewDescriptor,
                           ReportingSetAction webViewClientSettings, RenderTarget renderTarget,
                           AdRequestLoader jsBridge, ReferrerHost webViewLoader,
                           DispatchPolicy sessionState, ClickUrlProcessor watchdog,
                           MotionEventHolder2 touchEventHolder, WebViewFlags webViewFlags,
                           PlaybackState playbackState, TimeTracker timeTracker, DebugInfo debugInfo) {
        this.clientConfig = clientConfig;
        this.scriptConfig = scriptConfig;
        this.renderStrategy = renderStrategy;
        this.loadHandler = loadHandler;
        this.lifecycleTracker = lifecycleTracker;
        this.executor = executor;
        this.visibilityTracker = visibilityTracker;
        this.activeViewHolder = activeViewHolder;
        this.adsInternalHelper = adsInternalHelper;
        this.webViewProvider = webViewProvider;
        this.webViewDescriptor = webViewDescriptor;
        this.webViewClientSettings = webViewClientSettings;
        this.renderTarget = renderTarget;
        this.jsBridge = jsBridge;
        this.webViewLoader = webViewLoader;
        this.sessionState = sessionState;
        this.watchdog = watchdog;
        this.touchEventHolder = touchEventHolder;
        this.webViewFlags = webViewFlags;
        this.playbackState = playbackState;
        this.debugInfo = debugInfo;
    }

    /**
     * Static, so it needs no loader instance. A fresh sink is created on each call and is shared
     * by the optional timing recorder and the result handler, so the caller observes the load
     * through the returned object.
     */
    public static final ResponseSink loadHtml(AdViewHost webView, String html, String baseUrl,
                                              LoadTrace trace, AdContext context) {
        // Flags are read from the shared config through zzba.zzc() and cast to Boolean, and the
        // start event is logged only while tracing is enabled.
        if ((Boolean) zzba.zzc().l(ConfigKeys.DEBUG_TRACE)) {
            BundleFactory.logEvent((AdsApiHolder) zzt.zzk(), trace, "rendering-webview-load-html-start");
        }

        ResponseSink sink = new ResponseSink();
        if ((Boolean) zzba.zzc().l(ConfigKeys.HTML_LOAD_TRACE)) {
            // When HTML load tracing is on, a signal builder created with the fixed code 112
            // records timing against the same sink; the false argument is forwarded unchanged.
            SignalBuilder trackingBuilder = SignalBuilder.createFor(webView.getContext(), 112);
            trackingBuilder.zza();
            UnitFormatter.recordTiming(sink, context, trackingBuilder, false);
        }

        WebViewSetup setup = webView.zzP();
        // The handler is installed before loadData so that a load finishing quickly still reports
        // into this sink.
        setup.loadResultHandler = new ResultHandler(trace, 0, sink);
        webView.loadData(html, baseUrl);

        return sink;
    }

    public final void configureWebView(AdViewHost webView, boolean enableCache,
                                       ConfigSnapshot config, LoadTrace trace) {
        if ((Boolean) zzba.zzc().l(ConfigKeys.DEBUG_TRACE)) {
            BundleFactory.logEvent((AdsApiHolder) zzt.zzk(), trace, "rendering-configure-webview-start");
        }

        // The callbacks built here are given this loader so they can reach its fields later. Their
        // numeric first arguments are passed through unchanged, and the cache flag and config
        // snapshot come straight from the caller.
        WebViewSetup setup = webView.zzP();
        setup.configure(
                new ResourceCallback(this),
                this.renderStrategy,
                loadHandler,
                new ErrorCallback(this),
                new ProgressCallback(2, this),
                enableCache,
                config,
                this.adsInternalHelper,
                new FavoriteLoader(17, this),
                webViewProvider,
                renderTarget,
                jsBridge,
                webViewLoader,
                null,
                sessionState,
                null, null, null,
                watchdog,
                webViewFlags,
                playbackState,
                debugInfo
        );

        webView.setOnTouchListener(new TouchListener(2, this));
        webView.setOnClickListener(new ClickListener(14, this));

        // The host's view is handed to the descriptor's api info only when the reload-menu flag is
        // on and that info is present.
        if ((Boolean) zzba.zzc().l(ConfigKeys.RELOAD_MENU)) {
            ApiInfo apiInfo = webViewDescriptor.apiInfo;
            if (apiInfo != null) {
                apiInfo.zzh(webView.zzE());
            }
        }

        // The host is registered twice, once directly and once wrapped in an AdEventHandler, with
        // both registrations on the loader's executor. The tracker is then attached to the host's
        // view.
        this.visibilityTracker.track(webView, this.executor);
        this.visibilityTracker.track(new AdEventHandler(webView, 2), this.executor);
        this.visibilityTracker.attachToView(webView.zzE());

        // Messages arriving on the /trackActiveViewUnit path are routed to an ActiveViewListener
        // bound to this loader and this host.
        webView.registerHandler("/trackActiveViewUnit",
                new ActiveViewListener(this, 5, webView));

        // A weak reference lets the holder reach the host without keeping it alive. Each configure
        // call replaces the previous reference.
        this.activeViewHolder.viewRef = new WeakReference<>(webView);

        if ((Boolean) zzba.zzc().l(ConfigKeys.DEBUG_TRACE)) {
            BundleFactory.logEvent((AdsApiHolder) zzt.zzk(), trace, "rendering-configure-webview-end");
        }
    }
}
