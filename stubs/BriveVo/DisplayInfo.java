// Stand-in for the Open-Measurement SDK internal display metrics holder (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

import android.view.WindowManager;

public final class DisplayInfo {
    /** Screen density, set at activation. */
    public static float density;
    public static WindowManager windowManager;
}
