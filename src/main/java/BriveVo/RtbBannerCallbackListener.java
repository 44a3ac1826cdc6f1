package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Callback receiving a zze response, a DrawableSource, or an error message.
 */
public interface RtbBannerCallbackListener extends IInterface {
      void onResponse(final zze response);

    void onDrawable(final DrawableSource response);

    void onError(String error);
}
