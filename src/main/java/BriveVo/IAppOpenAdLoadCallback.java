/*
 * Binder interface for app-open ad load results: either a loaded ad, or a failure given as an
 * integer code or as an error object.
 */
package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface IAppOpenAdLoadCallback extends IInterface {
    void onAdFailedToLoadCode(int i);
    void onAdFailedToLoadError(zze zze);
    void onAppOpenAdLoaded(AdServiceInterface adServiceInterface);
}
