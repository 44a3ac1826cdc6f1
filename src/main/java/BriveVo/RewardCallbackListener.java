/*
 * Binder callback interface for reward-style ad loads: a zze response, success, or an error
 * string.
 */
package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface RewardCallbackListener extends IInterface {
    void onResponse(final zze response);

    void onSuccess();

    void onError(final String error);
}
