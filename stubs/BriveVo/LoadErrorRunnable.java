// Stand-in for the Mobile Ads SDK internal task that passes a load error on to a loader's ad listener (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** Kind 3: the app open loader's listener relay; kind 4: the rewarded loader's delegate. */
public class LoadErrorRunnable implements Runnable {
    public final EewHistoryRepository callback;
    public final int kind;
    public final zze error;

    public LoadErrorRunnable(EewHistoryRepository callback, int kind, zze error) {
        this.callback = callback;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((AppOpenAdLoader2) callback.lock).state.onAdFailedToLoad(error);
        } else {
            ((RewardedAdLoader2) callback.lock).delegate.onError(error);
        }
    }
}
