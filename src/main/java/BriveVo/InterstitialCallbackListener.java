/*
 * Binder callback interface for interstitial loads, reporting a zze response, an AdEvent or an
 * error string.
 */
package BriveVo;
import com.drameto.ads.AdEvent;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface InterstitialCallbackListener extends IInterface {
    void onResponse(final zze response);

    void onEvent(AdEvent event);

    void onError(final String error);

}
