/*
 * Acts as a factory for AdWebViewLoader. It holds one provider per loader dependency, and on each
 * zzb call it asks every provider for its value, casts the value to the expected type and passes
 * the results to the loader's constructor in a fixed order. A new loader is built on every call.
 * Whether the dependencies themselves are shared depends on the providers. Several field names
 * differ from the type each provider yields, so the casts in zzb, not the names, show which object
 * each provider supplies.
 */
package BriveVo;

import com.google.android.gms.ads.internal.zzb;

import java.util.concurrent.Executor;

public final class WebViewRendererSupplier implements CacheFactory {
    public final LazyProvider2 clientConfigProvider;
    public final LazyProvider2 scriptConfigProvider;
    /**
     * Yields the LoggerProvider that the loader stores as renderStrategy.
     */
    public final ValueSource loggerProvider;
    /**
     * Yields the WebViewSettings that the loader stores as loadHandler.
     */
    public final LazyProvider2 webViewSettingsProvider;
    public final ValueSource lifecycleProvider;
    public final ValueSource executorProvider;
    public final LazyProvider2 visibilityProvider;
    public final LazyProvider2 watchdogProvider;
    public final LazyProvider2 adsInternalProvider;
    public final LazyProvider2 webViewProviderProvider;
    public final ValueSource webViewDescriptorProvider;
    /**
     * Yields the ReportingSetAction that the loader stores as webViewClientSettings.
     */
    public final LazyProvider2 renderParamsProvider;
    public final ValueSource renderTargetProvider;
    /**
     * Yields an AdRequestLoader, stored by the loader as jsBridge.
     */
    public final ValueSource jsBridgeProvider;
    /**
     * Yields a ReferrerHost, stored by the loader as webViewLoader.
     */
    public final ValueSource webViewLoaderProvider;
    public final LazyProvider2 sessionProvider;
    /**
     * Yields the ClickUrlProcessor that the loader stores as watchdog.
     */
    public final LazyProvider2 debugWatchdogProvider;
    public final LazyProvider2 touchEventProvider;
    public final ValueSource webViewFlagsProvider;
    public final LazyProvider2 playbackStateProvider;
    /**
     * Yields a TimeTracker, which is handed to the loader constructor alongside the other values.
     */
    public final LazyProvider2 stateProvider;
    public final ValueSource debugInfoProvider;

    /**
     * All arguments except the last are LazyProvider2. Several are stored in ValueSource fields,
     * which is only possible because LazyProvider2 is assignable to ValueSource.
     */
    public WebViewRendererSupplier(LazyProvider2 clientConfigProvider,
                                   LazyProvider2 scriptConfigProvider,
                                   LazyProvider2 loggerProvider,
                                   LazyProvider2 webViewSettingsProvider,
                                   LazyProvider2 lifecycleProvider,
                                   LazyProvider2 executorProvider,
                                   LazyProvider2 visibilityProvider,
                                   LazyProvider2 watchdogProvider,
                                   LazyProvider2 adsInternalProvider,
                                   LazyProvider2 webViewProviderProvider,
                                   LazyProvider2 webViewDescriptorProvider,
                                   LazyProvider2 renderParamsProvider,
                                   LazyProvider2 renderTargetProvider,
                                   LazyProvider2 jsBridgeProvider,
                                   LazyProvider2 webViewLoaderProvider,
                                   LazyProvider2 sessionProvider,
                                   LazyProvider2 debugWatchdogProvider,
                                   LazyProvider2 touchEventProvider,
                                   LazyProvider2 webViewFlagsProvider,
                                   LazyProvider2 playbackStateProvider,
                                   LazyProvider2 stateProvider,
                                   ValueSource debugInfoProvider) {
        // Each argument goes into the field of the same name. No provider is called yet, so
        // building this supplier creates no dependencies.
        this.clientConfigProvider = clientConfigProvider;
        this.scriptConfigProvider = scriptConfigProvider;
        this.loggerProvider = loggerProvider;
        this.webViewSettingsProvider = webViewSettingsProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.executorProvider = executorProvider;
        this.visibilityProvider = visibilityProvider;
        this.watchdogProvider = watchdogProvider;
        this.adsInternalProvider = adsInternalProvider;
        this.webViewProviderProvider = webViewProviderProvider;
        this.webViewDescriptorProvider = webViewDescriptorProvider;
        this.renderParamsProvider = renderParamsProvider;
        this.renderTargetProvider = renderTargetProvider;
        this.jsBridgeProvider = jsBridgeProvider;
        this.webViewLoaderProvider = webViewLoaderProvider;
        this.sessionProvider = sessionProvider;
        this.debugWatchdogProvider = debugWatchdogProvider;
        this.touchEventProvider = touchEventProvider;
        this.webViewFlagsProvider = webViewFlagsProvider;
        this.playbackStateProvider = playbackStateProvider;
        this.stateProvider = stateProvider;
        this.debugInfoProvider = debugInfoProvider;
    }

    /**
     * Each call asks all twenty-two providers again, so how long any value is reused is decided by
     * its provider and not here.
     */
    @Override
    public final Object zzb() {
        // Providers are queried in constructor-argument order. A provider returning an object of
        // the wrong type fails at its cast with a ClassCastException, before any loader is built.
        AdClickDispatcher clientConfig = (AdClickDispatcher) this.clientConfigProvider.zzb();
        EventSource eventSource = (EventSource) this.scriptConfigProvider.zzb();
        LoggerProvider loggerProvider = (LoggerProvider) this.loggerProvider.zzb();
        WebViewSettings webViewSettings = (WebViewSettings) this.webViewSettingsProvider.zzb();
        LifecycleHandler lifecycle = (LifecycleHandler) this.lifecycleProvider.zzb();
        Executor executor = (Executor) this.executorProvider.zzb();
        ViewTracker visibilityTracker = (ViewTracker) this.visibilityProvider.zzb();
        WatchdogTimer watchdogTimer = (WatchdogTimer) this.watchdogProvider.zzb();
        zzb adsInternalHelper = (zzb) this.adsInternalProvider.zzb();
        WebViewProvider webViewProvider = (WebViewProvider) this.webViewProviderProvider.zzb();
        WebViewDescriptor webViewDescriptor = (WebViewDescriptor) this.webViewDescriptorProvider.zzb();
        // renderParamsProvider fills the loader's webViewClientSettings slot, despite its name.
        ReportingSetAction webViewClientSettings = (ReportingSetAction) this.renderParamsProvider.zzb();
        RenderTarget renderTarget = (RenderTarget) this.renderTargetProvider.zzb();
        AdRequestLoader jsBridge = (AdRequestLoader) this.jsBridgeProvider.zzb();
        ReferrerHost webViewLoader = (ReferrerHost) this.webViewLoaderProvider.zzb();
        DispatchPolicy sessionState = (DispatchPolicy) this.sessionProvider.zzb();
        // debugWatchdogProvider supplies the loader's watchdog.
        ClickUrlProcessor watchdog = (ClickUrlProcessor) this.debugWatchdogProvider.zzb();
        MotionEventHolder2 touchEventHolder = (MotionEventHolder2) this.touchEventProvider.zzb();
        WebViewFlags webViewFlags = (WebViewFlags) this.webViewFlagsProvider.zzb();
        PlaybackState playbackState = (PlaybackState) this.playbackStateProvider.zzb();
        // stateProvider is the source of the TimeTracker argument.
        TimeTracker timeTracker = (TimeTracker) this.stateProvider.zzb();
        DebugInfo debugInfo = (DebugInfo) this.debugInfoProvider.zzb();

        // The order must match AdWebViewLoader's constructor. Every parameter there has a distinct
        // type, so swapping two arguments stops compilation instead of silently mixing values.
        return new AdWebViewLoader(
                clientConfig,
                eventSource,
                loggerProvider,
                webViewSettings,
                lifecycle,
                executor,
                visibilityTracker,
                watchdogTimer,
                adsInternalHelper,
                webViewProvider,
                webViewDescriptor,
                webViewClientSettings,
                renderTarget,
                jsBridge,
                webViewLoader,
                sessionState,
                watchdog,
                touchEventHolder,
                webViewFlags,
                playbackState,
                timeTracker,
                debugInfo
        );
    }
}
