// Stand-in for the Mobile Ads SDK internal click and touch handler of a native ad (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface NativeAdClickHandler {
    void dispatchTouch(MotionEvent event);

    /** Sends a click when a clickable asset is shown. */
    void zza();

    JSONObject zzc();

    JSONObject zzd();
}
