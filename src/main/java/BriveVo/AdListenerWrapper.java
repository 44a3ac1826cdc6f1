package BriveVo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.zze;

/**
 * Passes the ad loaders' failures to the app's {@link AdListener} as the public LoadAdError.
 */
public final class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(zze error) {
        listener.onAdFailedToLoad(error.zzb());
    }
}
