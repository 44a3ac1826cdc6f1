/*
 * Tracks one ad load and decides when an impression is reported to the listener, based on the
 * request's ad format, its impression mode and two SDK flags. resultFuture is the shared
 * completion point: cancelPendingLoad resolves it with TRUE and onAdFailedToLoad fails it, and
 * each first cancels any pending timeoutFuture. scheduleRetry arms a delayed impression by
 * attaching a listener to resultFuture and scheduling ImpressionDelayTask on the scheduler. Other
 * impressions come straight from onAdOpened, from onLayoutChanged for full-screen AdMob events, or
 * from cancelPendingLoad for format 4.
 */
package BriveVo;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoadWatchdog implements AdEventCallback, AdLifecycleListener, AdStateListener, AdImpressionListener, AdTimerListener {
    public final AdLoadListener2 listener;
    public final AdConfig2 requestInfo;
    public final ExecutorRef retryPolicy;
    public final String adapterClassName;
    public final AdErrorCallback errorCallback;
    /**
     * Resolved at most once: both resolving methods check isDone first and are synchronized on
     * this object, so their check and set cannot interleave.
     */
    public final ResolvableFuture resultFuture = ResolvableFuture.create();
    public final ScheduledExecutorService scheduler;
    /**
     * Guards onLayoutChanged so the full-screen impression path fires once per watchdog even if
     * several full-screen events arrive.
     */
    public final AtomicBoolean impressionRecorded = new AtomicBoolean();
    /**
     * Set only by scheduleRetry when a nonzero impression delay is scheduled; otherwise it stays
     * null, which is why the resolving methods null-check it.
     */
    public ScheduledFuture timeoutFuture;

    public AdLoadWatchdog(AdLoadListener2 listener, AdConfig2 requestInfo, ScheduledExecutorService scheduler, ExecutorRef retryPolicy, String adapterClassName, AdErrorCallback errorCallback) {
        this.listener = listener;
        this.requestInfo = requestInfo;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.adapterClassName = adapterClassName;
        this.errorCallback = errorCallback;
    }

    // SDK load-state callback (its stand-in interface declares no members).
    public final synchronized void cancelPendingLoad() {
        // Format 4 reports the impression immediately and returns without resolving resultFuture.
        if (this.requestInfo.adFormat == 4) {
            this.listener.notifyImpression();
            return;
        }
        ResolvableFuture future = this.resultFuture;
        if (!future.isDone()) {
            ScheduledFuture scheduledFuture = this.timeoutFuture;
            if (scheduledFuture != null) {
                // Cancelling here means a pending delayed task that has not yet started does not
                // run once the load has been settled.
                scheduledFuture.cancel(true);
            }
            future.set(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdClosed() {
    }

    // SDK ad lifecycle callback (its stand-in interface declares no members).
    public final void onAdDismissed() {
    }

    // SDK ad state callback (its stand-in interface declares no members).
    public final synchronized void onAdFailedToLoad(zze zze) {
        ResolvableFuture future = this.resultFuture;
        if (!future.isDone()) {
            ScheduledFuture scheduledFuture = this.timeoutFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
            // A bare Exception marks failure; the zze error detail is not carried into the future,
            // so its listeners see only that it failed.
            future.setException(new Exception());
        }
    }

    @Override
    public final void onLayoutChanged(AdEvent2 event) {
        // All four conditions must hold, and compareAndSet is last, so the once-only flag is
        // consumed only by a qualifying full-screen AdMob event.
        if (((Boolean) zzba.zzc().get(Flags.fullScreenImpression)).booleanValue() && this.adapterClassName.equals("com.google.ads.mediation.admob.AdMobAdapter") && event.fullScreen && this.impressionRecorded.compareAndSet(false, true)) {
            // Format 3 never gets an impression from this path, even though the once-only flag was
            // just consumed.
            if (this.requestInfo.adFormat != 3) {
                com.google.android.gms.ads.internal.util.zze.zza("Full screen 1px impression occurred");
                this.listener.notifyImpression();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        AdConfig2 adConfig2 = this.requestInfo;
        if (adConfig2.adFormat != 3) {
            int mode = adConfig2.impressionMode;
            if (mode == 0 || mode == 1) {
                // With the full-screen flag on and the AdMob adapter, opening is not counted; the
                // impression is left to the full-screen check in onLayoutChanged.
                if (((Boolean) zzba.zzc().get(Flags.fullScreenImpression)).booleanValue() && this.adapterClassName.equals("com.google.ads.mediation.admob.AdMobAdapter")) {
                    return;
                }
                this.listener.notifyImpression();
            }
        }
    }

    // SDK ad lifecycle callback (its stand-in interface declares no members).
    public final void onAdDestroyed() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onEvent(RewardItemStub rewardItemStub, String label, String detail) {
    }

    // SDK ad state callback (its stand-in interface declares no members).
    public final void scheduleRetry() {
        // Format 3 does nothing, format 4 triggers errorCallback, and any other format arms an
        // impression only when the delayedImpression flag is on and impressionMode is 2.
        int format = this.requestInfo.adFormat;
        if (format != 3) {
            if (format == 4) {
                this.errorCallback.onTriggered();
            } else if (((Boolean) zzba.zzc().get(Flags.delayedImpression)).booleanValue() && this.requestInfo.impressionMode == 2) {
                int delayMillis = this.requestInfo.impressionDelayMillis;
                // A zero delay skips scheduling and reports the impression at once;
                // impressionDelayMillis 500, for example, instead schedules ImpressionDelayTask to
                // run after 500 ms.
                if (delayMillis == 0) {
                    this.listener.notifyImpression();
                } else {
                    PreferenceStore callback = new PreferenceStore(16, this);
                    ResolvableFuture completableTask = this.resultFuture;
                    // The listener runs on the retryPolicy executor once resultFuture completes,
                    // whether with TRUE, with an exception or by cancellation.
                    completableTask.addListener(new AdResponseCallback(completableTask, 0, callback), this.retryPolicy);
                    // The handle is kept so that cancelPendingLoad or onAdFailedToLoad can cancel
                    // this task if the load settles before the delay elapses.
                    this.timeoutFuture = this.scheduler.schedule(new ImpressionDelayTask(this), (long) delayMillis, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
