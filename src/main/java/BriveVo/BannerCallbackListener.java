/*
 * Binder callback interface with three outcomes: success, a zze response, or an error string.
 */
package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface BannerCallbackListener extends IInterface {
    void onSuccess();
    void onResponse(final zze response);

    void onError(String message);

}
