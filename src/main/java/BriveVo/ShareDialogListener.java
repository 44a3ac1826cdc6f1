package BriveVo;
import com.google.android.gms.ads.internal.client.FlagKey;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.internal.ads.zzcbv;

public final class ShareDialogListener implements AdLifecycleListener, SignalCallback2, AdStateListener {
    public final Context context;
    public final ReferrerHost callback;

    // SDK ad lifecycle callback (AdLifecycleListener declares no members).
    public final void onIdle(AdSession3 s) {
    }

    public ShareDialogListener(Context context, ReferrerHost callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each event has its own flag. runWhenEnabled checks signalOnEnabled as well, so work runs
     * only when both flags are true.
     */
    // SDK ad lifecycle callback (AdLifecycleListener declares no members).
    public final void onAdLoaded(zzcbv ad) {
        FlagKey flag = Flags.signalOnAdLoaded;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }

    /**
     * The task runs on the shared executor, not the calling thread, with the context passed in
     * here.
     */
    public final void runWhenEnabled(Context context) {
        FlagKey flag = Flags.signalOnEnabled;
        if ((Boolean)zzba.zzc().get(flag)) {
            ExecutorHolder2.background.execute(new ShareDialogRunnable(this, 1, context));
        }
    }

    // SDK ad state callback (AdStateListener declares no members).
    public final void onAdClosed() {
        FlagKey flag = Flags.signalOnAdClosed;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }

    @Override
    public final void onSignals(zzbc error) {
        FlagKey flag = Flags.signalOnSignalFailed;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }

    @Override
    public final void onError(String error) {
    }

    // SDK ad opened callback (AdStateListener declares no members).
    public final void zzg() {
        FlagKey flag = Flags.signalOnOpened;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }
}
