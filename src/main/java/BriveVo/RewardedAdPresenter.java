/*
 * Shows a rewarded ad once and reports the outcome through resultSink and event dispatches. showAd
 * may first consult up to three config flags, which can record the show context or refuse the show
 * and report the ad unit id. After that, the first call marks the ad shown and calls the provider
 * between start and shown events, while later calls fail. finalize releases the weakly held ad
 * view, either directly or on an executor, depending on another flag.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzdol;

import java.lang.ref.WeakReference;

public final class RewardedAdPresenter extends BaseAdPresenter {
    /**
     * Set before the provider is called, so even a failed show attempt counts and any later call
     * is refused.
     */
    public boolean shown = false;
    public final Context context;
    public final AdShowProvider provider;
    /**
     * Held weakly so the presenter does not keep the view alive; finalize may find it already
     * cleared.
     */
    public final WeakReference adReference;
    public final AdEventEmitter timeout;
    public final AdShowCallback resultSink;
    public final AdSignals signals;
    public final AdAnimationRegistry animationRegistry;
    public final BackgroundShowReporter slotProvider;
    public final RewardItemInfo rewardItem;
    public final ShowAttemptTracker tryShow;
    public final AdConfiguration adConfiguration;

    public RewardedAdPresenter(AdSessionState sessionState, Context context, AdRenderView adView, AdShowProvider provider, AdEventEmitter eventEmitter, AdShowCallback callback, AdSignals adSignals, AdAnimationRegistry registry, RewardedAdConfig config, BackgroundShowReporter reporter, ShowAttemptTracker showTracker, AdConfiguration adConfiguration) {
        super(sessionState);
        this.context = context;
        this.provider = provider;
        this.adReference = new WeakReference<>(adView);
        this.timeout = eventEmitter;
        this.resultSink = callback;
        this.signals = adSignals;
        this.animationRegistry = registry;
        this.slotProvider = reporter;
        zzcct reward = config.reward;
        // A missing reward becomes an empty type with amount 1, the same fallback
        // RewardCallbackAdapter uses.
        this.rewardItem = new RewardItemInfo(reward != null ? reward.type : "", reward != null ? reward.amount : 1);
        this.tryShow = showTracker;
        this.adConfiguration = adConfiguration;
    }

    public final void showAd(Activity activity, boolean z) {
        zzt.zzc();
        // The flag checks run only when zzs.zzR rejects the provider's zzb() value; otherwise
        // showAd goes straight to the once-only check.
        if (!zzs.zzR(this.provider.zzb())) {
            if (((Boolean) zzba.zzc().l(ConfigKeys.recordShowContextEnabled)).booleanValue()) {
                zzt.zzc();
                zzs.zzQ(this.context, this.adResponse, this.adConfiguration);
            }
            if (((Boolean) zzba.zzc().l(ConfigKeys.blockBackgroundShowEnabled)).booleanValue()) {
                zzt.zzc();
                // On this refusal path resultSink.zze() is called and shown stays false, so a
                // later call can still show the ad.
                if (zzs.zzJ(this.context)) {
                    int i = zze.zza;
                    zzo.zzi("Rewarded ads that show when your app is in the background are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit https://goo.gle/admob-interstitial-policies");
                    this.resultSink.zze();
                    if (((Boolean) zzba.zzc().l(ConfigKeys.reportBackgroundShowEnabled)).booleanValue()) {
                        String adUnitId = ((AdUnitInfo) this.adSession.response.adUnitInfo).adUnitId;
                        this.slotProvider.reportBackgroundShow(adUnitId);
                    }
                    return;
                }
            }
        }
        // A repeat call gets an error built from code 10 and never reaches the provider.
        if (this.shown) {
            int i2 = zze.zza;
            zzo.zzi("The rewarded ad have been showed.");
            this.resultSink.zzc(ErrorUtils.buildAdError(10, null, null));
            return;
        }
        this.shown = true;
        this.timeout.dispatch(AdShowStartEvent.INSTANCE);
        // A null activity falls back to the context given at construction.
        Context context = activity == null ? this.context : activity;
        try {
            this.provider.show(z, context, this.resultSink);
            // The shown event is dispatched only if show returns normally; a zzdol goes to
            // onShowFailed, and any other exception propagates with shown already true.
            this.timeout.dispatch(AdShownEvent.INSTANCE);
            return;
        } catch (zzdol e) {
            this.resultSink.onShowFailed(e);
            return;
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        try {
            AdRenderView adView = (AdRenderView) this.adReference.get();
            // With the flag off, the view is destroyed synchronously whether or not the ad was
            // shown; with it on, only a never-shown view is handed to the executor as AdTask with
            // code 6.
            if (!((Boolean) zzba.zzc().l(ConfigKeys.asyncDestroyEnabled)).booleanValue()) {
                if (adView != null) {
                    adView.destroy();
                    return;
                }
                return;
            }
            if (!this.shown && adView != null) {
                ExecutorHolder2.executor.execute(new AdTask(adView, 6));
            }
        } finally {
            // Runs in finally so the superclass finalizer is reached even if the flag read or
            // destroy throws.
            super.finalize();
        }
    }
}
