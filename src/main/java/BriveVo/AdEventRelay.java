/*
 * Routes ad lifecycle callbacks to four injected collaborators, and each callback makes at most
 * one call. Clicks go to the click dispatcher, while load failures and opens both go to
 * subscribers.onResult. Impressions go to subscribers.zza, leaving the app and starting go to the
 * script config, and loads and zzj go to the web view settings. Close, error, finish and request
 * callbacks do nothing.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

public final class AdEventRelay extends AdEventListenerBase {
    public final SubscriberSet subscribers;
    public final AdClickDispatcher clickDispatcher;
    public final ScriptConfig config;
    public final WebViewSettings settings;

    public AdEventRelay(ListenerHost regulator, WebViewSettings metricsTracker, AdClickDispatcher controller, ScriptConfig applier, SubscriberSet profiler) {
        this.settings = metricsTracker;
        this.clickDispatcher = controller;
        this.config = applier;
        this.subscribers = profiler;
    }

    @Override
    public final void onAdClicked(AdHandle ad) {
        clickDispatcher.onAdClicked();
    }

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onAdFailedToLoad(AdHandle ad, zzcct loadAdError) {
        subscribers.onResult(loadAdError);
    }

    @Override
    public final void onAdImpression(AdHandle ad) {
        subscribers.zza();
    }

    @Override
    public final void onAdLeftApp() {
        config.applyConfig();
    }

    @Override
    public final void onAdLoaded(AdHandle ad) {
        settings.zzh();
    }

    @Override
    public final void onAdOpened(AdHandle ad) {
        // Opening reuses the failure path with a null error, so subscribers.onResult receives null
        // here and a real load error from onAdFailedToLoad.
        subscribers.onResult(null);
    }

    @Override
    public final void zzj(AdHandle ad) {
        settings.zzdW(4);
    }

    @Override
    public final void onAdError(AdHandle ad, int error) {}

    @Override
    public final void onAdFinished(AdHandle ad) {}

    @Override
    public final void onAdRequested(AdHandle ad) {}

    @Override
    public final void onAdStarted(AdHandle ad) {
        config.dispatchEvent(AdEventKind.STARTED);
    }
}
