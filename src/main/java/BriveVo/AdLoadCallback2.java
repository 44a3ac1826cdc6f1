/*
 * Callback with start and stop notifications and one result carrying a zzcct.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

public interface AdLoadCallback2 {

    void onResult(zzcct result);

    void onStop();

    void onStart();
}
