/*
 * Single-method callback that receives an error object of type zze.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

public interface AdErrorListener2 {
    public void onError(zze error);
}
