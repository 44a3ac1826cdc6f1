/*
 * Reports ad load outcomes to a signal sink, but only while the LOAD_SIGNALS experiment flag is
 * on. The constructor builds one SignalBuilder for the context, passing 13, and every callback
 * reuses that same builder. onLoadStarted calls start on it, and then onAdLoaded or
 * onAdFailedToLoad sets its fields and submits it. The open and close callbacks do nothing.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zze;

public final class AdLoadListener4 implements AdLoadCallbacks, AdFailureCallbacks, AdLifecycleCallbacks {
    public final SignalSink sink;
    public final SignalBuilder request;

    public AdLoadListener4(Context context, SignalSink sink) {
        this.sink = sink;
        this.request = SignalBuilder.createFor(context, 13);
    }

    @Override
    public final void onAdLoaded() {
        // The flag is read again on each call, so if it changes between start and finish, a
        // started builder can be left unsubmitted.
        if (((Boolean) ExperimentConfig.LOAD_SIGNALS.get()).booleanValue()) {
            SignalBuilder signalBuilder = this.request;
            signalBuilder.withDebugMode(true);
            this.sink.submit(signalBuilder);
        }
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        if (((Boolean) ExperimentConfig.LOAD_SIGNALS.get()).booleanValue()) {
            // The failure's zza() value is stored as the context tag, and debug mode is set false
            // here where onAdLoaded sets it true.
            String obj = error.zza().toString();
            SignalBuilder signalBuilder = this.request;
            signalBuilder.withContextTag(obj);
            signalBuilder.withDebugMode(false);
            this.sink.submit(signalBuilder);
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onLoadStarted() {
        if (((Boolean) ExperimentConfig.LOAD_SIGNALS.get()).booleanValue()) {
            this.request.start();
        }
    }
}
