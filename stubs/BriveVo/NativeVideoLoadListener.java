// Stand-in for the Mobile Ads SDK internal listener of a native video web view load (not rebuilt: the SDK is not served; no native video ad ever loads).
package BriveVo;

import com.google.android.gms.internal.ads.zzeqf;

public interface NativeVideoLoadListener {
    void onLoaded();

    void onFailed(zzeqf error);
}
