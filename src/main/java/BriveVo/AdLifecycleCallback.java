/*
 * Callback for three ad events: metadata arrival, load failure with an error, and dismissal.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdol;

public interface AdLifecycleCallback {
    public void onAdMetadata(zzdol metadata);
    public void onAdFailedToLoad(zze error);
    public void onAdDismissed();
}
