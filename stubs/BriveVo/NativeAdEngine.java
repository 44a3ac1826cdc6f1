// Stand-in for the Mobile Ads SDK internal engine of one native ad (its assets, clicks and touches) (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import org.json.JSONObject;

public interface NativeAdEngine {
    /** Asset views by asset name; null when none are registered. */
    Map zzi();

    void onClick(ViewGroup container);

    void onTouch(View view, MotionEvent event);

    /** The asset and view state reported with a click. */
    JSONObject zzn();

    JSONObject zzo();
}
