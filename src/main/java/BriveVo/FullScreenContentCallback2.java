/*
 * Binder interface for full-screen ad lifecycle events: shown, dismissed, failed to show,
 * impression and click.
 */
package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface FullScreenContentCallback2 extends IInterface {
    void onAdClicked();
    void onAdDismissed();
    void onAdFailedToShow(zze zze);
    void onAdImpression();
    void onAdShowed();
}
