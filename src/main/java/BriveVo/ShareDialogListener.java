package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.internal.ads.zzcbv;

public final class ShareDialogListener implements AdLifecycleListener, SignalCallback2, AdErrorListener, AdStateListener {
    public final Context context;
    public final ReferrerHost callback;

    @Override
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
    @Override
    public final void onAdLoaded(zzcbv ad) {
        ConfigKey flag = ConfigKeys.signalOnAdLoaded;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }

    /**
     * The task runs on the shared executor, not the calling thread, with the context passed in
     * here.
     */
    public final void runWhenEnabled(Context context) {
        ConfigKey flag = ConfigKeys.signalOnEnabled;
        if ((Boolean)zzba.zzc().get(flag)) {
            CacheConstants.executor.execute(new ShareDialogRunnable(this, 1, context));
        }
    }

    @Override
    public final void onAdClosed() {
        ConfigKey flag = ConfigKeys.signalOnAdClosed;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }

    @Override
    public final void zzd(zzbc error) {
        ConfigKey flag = ConfigKeys.signalOnSignalFailed;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }

    @Override
    public final void zze(String error) {
    }

    @Override
    public final void zzg() {
        ConfigKey flag = ConfigKeys.signalOnOpened;
        if ((Boolean)zzba.zzc().get(flag)) {
            this.runWhenEnabled(this.context);
        }
    }
}
