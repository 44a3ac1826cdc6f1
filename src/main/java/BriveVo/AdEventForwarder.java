/*
 * Forwards ad lifecycle callbacks to the ten collaborators given to the constructor. Each override
 * calls one or two of them, and several overrides are left empty. The error callbacks zzs and zzv
 * both build a zze and route it through onError to errorSink. zzo and zzu both lock flaggedSet and
 * share its flagged field, so PendingSignal.FIRST is recorded at most once per flaggedSet.
 * Subclasses override zzk to change what happens when the shown event arrives.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public class AdEventForwarder extends AdListenerAdapter {

    /**
     * Each collaborator is final, set once in the constructor and never reassigned; the callbacks
     * below only call into them.
     */
    public final AdClickListener clickListener;
    public final DispatchPolicy dispatchPolicy;
    public final AdLoadListener2 loadListener;
    public final ScriptConfig scriptConfig;
    public final AppLeaveListener appLeaveListener;
    public final LifecycleHandler lifecycleHandler;
    public final WebViewSettings webViewSettings;
    public final FlaggedSet flaggedSet;
    public final EventRecorder eventRecorder;
    public final ErrorSink errorSink;

    public AdEventForwarder(AdClickListener adClickListener, DispatchPolicy dispatchPolicy, AdLoadListener2 adLoadListener2, ScriptConfig scriptConfig, AppLeaveListener appLeaveListener, LifecycleHandler lifecycleHandler, WebViewSettings webViewSettings, FlaggedSet flaggedSet, EventRecorder eventRecorder, ErrorSink errorSink) {
        this.clickListener = adClickListener;
        this.dispatchPolicy = dispatchPolicy;
        this.loadListener = adLoadListener2;
        this.scriptConfig = scriptConfig;
        this.appLeaveListener = appLeaveListener;
        this.lifecycleHandler = lifecycleHandler;
        this.webViewSettings = webViewSettings;
        this.flaggedSet = flaggedSet;
        this.eventRecorder = eventRecorder;
        this.errorSink = errorSink;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        // Passes the event name and its data on to lifecycleHandler unchanged.
        this.lifecycleHandler.handleAppEvent(str, str2);
    }

    /**
     * Load errors, rewards, slot changes, render errors, custom formats and successes are accepted
     * and dropped here; of the error paths, only zzs, zzv and onError reach errorSink.
     */
    @Override
    public final void onLoadError(int i, String str) {
    }

    @Override
    public void onRewarded(RewardData rewardData) {
    }

    @Override
    public final void onSlotChanged(int i) {
    }

    @Override
    public final void zze() {
        // The click is reported to clickListener before dispatchPolicy is told it is reconnecting.
        this.clickListener.onAdClicked();
        this.dispatchPolicy.onReconnecting();
    }

    @Override
    public final void zzf() {
        // Always passes the fixed value 4 to webViewSettings.zzdW.
        this.webViewSettings.zzdW(4);
    }

    @Override
    public final void zzh() {
        this.scriptConfig.recordImpression();
    }

    @Override
    public final void zzi() {
        // zzi records AdSignal.IMPRESSION on eventRecorder, while zzh goes through
        // scriptConfig.recordImpression instead.
        this.webViewSettings.zzh();
        this.eventRecorder.record(AdSignal.IMPRESSION);
    }

    @Override
    public final void zzj() {
        this.appLeaveListener.zzg();
    }

    @Override
    public void zzk() {
        // Notifies loadListener first and then records FlagSet.SHOWN; the subclasses in this
        // package replace this method.
        this.loadListener.onStart();
        this.eventRecorder.record(FlagSet.SHOWN);
    }

    @Override
    public void zzn() {
        this.flaggedSet.record(AdSignal.FINISHED);
    }

    @Override
    public void zzo() {
        // The lock keeps zzo and zzu from interleaving on flagged. If zzo runs first, a later zzu
        // records only RESUMED. If zzu runs first, it records FIRST and then RESUMED, and any
        // further zzu records only RESUMED.
        synchronized (this.flaggedSet) {
            this.flaggedSet.record(FlagSet.PAUSED);
            this.flaggedSet.flagged = true;
        }
    }

    @Override
    public final void zzq() {
        this.flaggedSet.record(StateSignal.DESTROYED);
    }

    @Override
    public final void zzs(int i) {
        // Wraps the integer code with an empty message; zzv does the opposite, using code 0 and
        // the given message.
        onError(new zze(i, "", "undefined", null, null));
    }

    @Override
    public void zzt() {
    }

    @Override
    public final void zzu() {
        synchronized (this.flaggedSet) {
            // Records the pending signal once if zzo has not flagged the set yet
            if (!this.flaggedSet.flagged) {
                this.flaggedSet.record(PendingSignal.FIRST);
                this.flaggedSet.flagged = true;
            }
            this.flaggedSet.record(StringPool.RESUMED);
        }
    }

    @Override
    public final void zzv(String str) {
        onError(new zze(0, str, "undefined", null, null));
    }

    @Override
    public void zzz() {
    }

    @Override
    public final void onCustomFormat(CustomFormatAdSource customFormatAdSource, String str) {
    }

    @Override
    public final void onError(zze zze) {
        // Every error that reaches errorSink passes through ErrorUtils.wrapError with the fixed
        // value 8.
        this.errorSink.zzc(ErrorUtils.wrapError(8, zze));
    }

    @Override
    public final void onRenderError(zze zze) {
    }

    @Override
    public void onSuccess(zzcct zzcct) {
    }
}
