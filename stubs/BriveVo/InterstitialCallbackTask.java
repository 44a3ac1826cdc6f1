// Stand-in for the Mobile Ads SDK internal follow-up callbacks of a loaded interstitial ad, run on the loader's executor (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.util.Log;

public final class InterstitialCallbackTask implements Runnable {
    public final Refreshable owner;
    public final int kind;

    public InterstitialCallbackTask(Refreshable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("Ads", "InterstitialCallbackTask " + kind);
    }
}
