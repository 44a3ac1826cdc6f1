package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Callback receiving a zze response, an IObjectWrapper drawable, or an error message.
 */
public interface RtbBannerCallbackListener extends IInterface {
      void onResponse(final zze response);

    void onDrawable(final IObjectWrapper response);

    void onError(String error);
}
