// Stand-in for the Mobile Ads SDK internal failure callback of a failed ad load (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.util.Log;

import com.google.android.gms.ads.internal.client.zze;

public final class ErrorCallbackTask implements Runnable {
    public final Refreshable owner;
    public final int kind;
    public final zze error;

    public ErrorCallbackTask(Refreshable owner, int kind, zze error) {
        this.owner = owner;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        Log.d("Ads", "ErrorCallbackTask " + kind + ": " + error.zza);
    }
}
