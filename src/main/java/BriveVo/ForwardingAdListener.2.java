/*
 * Maps the forwarder's callbacks onto a SubscriberSet and passes every other collaborator to
 * AdEventForwarder through the constructor. Load results and errors both end in
 * subscribers.onResult, and zzz sends onResult(null). zzo sends zza, and both zzn and zzt send
 * zzc.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

/** 把廣告事件轉發給 {@link SubscriberSet}。 */
public class ForwardingAdListener extends AdEventForwarder {
    public final SubscriberSet subscribers;

    public ForwardingAdListener(AdClickDispatcher clickController, DispatchPolicy dispatchPolicy, AdLoadListener2 metaLoader, ScriptConfig scriptApplier, TimingPolicy timingPolicy, RetryPolicy retryMonitor, LifecycleHandler arbiter, FlaggedSet assetTracker, WebViewSettings ready, SubscriberSet subscribers, ThrottlePolicy closeController) {
        super(clickController, dispatchPolicy, metaLoader, scriptApplier, timingPolicy, arbiter, ready, assetTracker, closeController, retryMonitor);
        this.subscribers = subscribers;
    }

    @Override
    public final void onAdResult(zzcct loadAdError) {
        subscribers.onResult(loadAdError);
    }

    @Override
    public final void onAdError(ErrorDetails adError) {
        // The ErrorDetails is rebuilt as a zzcct from its zze() and zzf() values, so subscribers
        // receive errors in the same type that onAdResult passes.
        zzcct loadAdError = new zzcct(adError.zze(), adError.zzf());
        subscribers.onResult(loadAdError);
    }

    @Override
    public final void zzn() {
        subscribers.zzc();
    }

    @Override
    public final void zzo() {
        subscribers.zza();
    }

    @Override
    public final void zzt() {
        subscribers.zzc();
    }

    @Override
    public final void zzz() {
        subscribers.onResult(null);
    }
}
