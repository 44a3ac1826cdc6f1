/*
 * Binder-based callback interface that takes either a text message or a zze response object.
 */
package BriveVo;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallback extends IInterface {

    void onMessage(String message);

    void onAdResponse(zze response);
}
