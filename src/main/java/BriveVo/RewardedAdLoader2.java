/*
 * Starts rewarded ad loads for an ad unit and routes each result back to a listener. loadAd
 * rejects a null ad unit by posting an error to the delegate on executor, and declines while the
 * previous load's Future is unfinished. Otherwise it fills the shared requestBuilder, builds a
 * config and signal, asks adManager to load, records the returned AdResult in pendingLoad and
 * attaches a response callback. createLoadTask builds the AdLoaderCore for a RewardedAdWrapper
 * from its config, this loader's context and reportTracker.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class RewardedAdLoader2 {
    public final Context context;
    public final Executor executor;
    public final SdkSettings sdkSettings;
    public final RewardedLoadManager adManager;
    public final RewardedAdDelegate delegate;
    public final RequestBuilder requestBuilder;
    public final ReportTracker reportTracker;
    public final ExperimentFlags eventPool;

    /**
     * The load most recently started; a new load starts only when this is null or done.
     */
    public AdResult pendingLoad;

    public RewardedAdLoader2(Context context, Executor executor, SdkSettings sdkSettings, RewardedLoadManager adManager, RewardedAdDelegate delegate, RequestBuilder requestBuilder, ReportTracker reportTracker) {
        this.context = context;
        this.executor = executor;
        this.sdkSettings = sdkSettings;
        this.adManager = adManager;
        this.delegate = delegate;
        this.requestBuilder = requestBuilder;
        this.reportTracker = reportTracker;
        this.eventPool = sdkSettings.getExperimentFlags();
    }

    /**
     * The request must be a RewardedAdWrapper, or ClassCastException is thrown; its data becomes
     * the config of the loader's configuration module.
     */
    public final AdLoaderCore createLoadTask(AdRequestBase request) {
        RewardedAdWrapper wrapper = (RewardedAdWrapper) request;
        AdLoaderCore loader = new AdLoaderCore(this.sdkSettings.component);
        ConfigArgs request2 = new ConfigArgs(9, false);
        request2.context = this.context;
        request2.config = wrapper.data;
        request2.tracker = this.reportTracker;
        loader.requestModule = new AdConfigurationModule(request2);
        EventModule eventModule = new EventModule(1);
        loader.eventModule = new EventModuleProvider(eventModule);
        return loader;
    }

    public final boolean loadAd(zzm request, String adUnitId, AdLoadParams loadParams, AdLoadListener listener) {
        // This cast runs before the ad-unit check, so load parameters of another type throw even
        // when adUnitId is null.
        RewardedAdRequest rewardedRequest = (RewardedAdRequest) loadParams;
        Executor callbackExecutor = this.executor;
        // A null ad unit returns false at once; the delegate's onError runs later, on executor.
        if (adUnitId == null) {
            zzo.zzf("Ad unit ID should not be null for rewarded video ad.");
            // 1 is the SDK's ERROR_CODE_INVALID_REQUEST.
            callbackExecutor.execute(() -> this.delegate.onError(AdErrorFactory.build(1, null, null)));
            return false;
        } else {
            // Example: if the previous AdResult has not finished, this call returns false without
            // notifying listener or the delegate, and the running load is left as it is.
            Future previousLoad = this.pendingLoad;
            if (previousLoad == null || previousLoad.isDone()) {
                if ((Boolean) zzba.zzc().get(Flags.clientInitFlag)) {
                    zzay.zzc();
                }

                AdContext adContext;
                // adContext stays null unless the flag is on and adManager.zzd() is non-null.
                if ((Boolean) ExperimentConfig.flag.value() && this.adManager.zzd() != null) {
                    adContext = (AdContext) ((SignalComponent) (SignalSource) this.adManager.zzd()).contextProvider.zzb();
                    adContext.setFormat(5);
                    adContext.setSource(request.zzp_2);
                    adContext.setLabel(request.zzm);
                } else {
                    adContext = null;
                }

                boolean testRequest = request.zzf;
                Context appContext = this.context;
                AppUtils6.logTestDeviceHint(appContext, testRequest);
                // Test mode is switched on only when the flag allows it and the request is a test
                // request; it is never switched off here.
                if ((Boolean) zzba.zzc().get(Flags.testRequestFlag) && testRequest) {
                    ((AdSettings) this.sdkSettings.settingsProvider.zzb()).setTestMode(true);
                }

                // Two timing marks go into the request extras: api-call taken from the request,
                // and dynamite-enter as the current time in milliseconds.
                Pair[] timings = new Pair[2];
                timings[0] = new Pair("api-call", request.zzz);
                zzt.zzk();
                timings[1] = new Pair("dynamite-enter", System.currentTimeMillis());
                Bundle extras = AppOpenAdLoader2.bundleOf(timings);
                // The shared builder's fields are overwritten on every load, so build uses this
                // call's values.
                RequestBuilder builder = this.requestBuilder;
                builder.adUnitId = adUnitId;
                builder.adSize = zzr.zzc();
                builder.adRequest = request;
                builder.adExtras = extras;
                AdRequestConfig2 config = builder.build();
                SignalBuilder signal = SignalBuilder.create(appContext, AdFormatResolver.resolve(config), 5, request);
                RewardedAdWrapper wrapper = new RewardedAdWrapper();
                wrapper.data = config;
                RewardedLoadManager manager = this.adManager;
                RewardedLoadRequest holder = new RewardedLoadRequest(wrapper, null);
                LoaderCallback callback = new LoaderCallback(this);
                AdResult result = manager.load(holder, callback);
                // Stored before the callback is attached, so a later call sees this load as still
                // running.
                this.pendingLoad = result;
                // The listener hears back only through this callback, which holds the result,
                // adContext, signal and wrapper and is handed to result.addListener with executor.
                AdResponseCallback responseCallback = new AdResponseCallback(result, 0, new EewHistoryRepository(this, listener, adContext, signal, wrapper, 13, false));
                result.addListener(responseCallback, callbackExecutor);
                return true;
            } else {
                return false;
            }
        }
    }
}
