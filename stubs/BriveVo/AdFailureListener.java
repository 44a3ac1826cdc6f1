// Stand-in for the Mobile Ads SDK internal listener of failed ad loads (not rebuilt: the SDK is not served; only the member called; no ad ever fills).
package BriveVo;

public interface AdFailureListener {
    void onAdsLoadFailed(com.google.android.gms.ads.internal.client.zze error);
}
