// Stand-in for the Mobile Ads SDK internal error listener of its HTTP request queue (a Volley copy) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.internal.ads.zzaub;

/** Told the error a request ended with. */
public interface ErrorListener {
    void onErrorResponse(zzaub error);
}
