// Stand-in for the Mobile Ads SDK internal follow-up of a loaded native ad, run on the loader's executor (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.util.Log;

public final class NativeAdLoadedTask implements Runnable {
    public final Refreshable owner;
    public final int kind;

    public NativeAdLoadedTask(Refreshable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("Ads", "NativeAdLoadedTask " + kind);
    }
}
