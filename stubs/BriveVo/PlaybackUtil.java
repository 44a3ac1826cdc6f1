// Stand-in for the Mobile Ads SDK internal utilities of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

import android.os.Build;

public final class PlaybackUtil {
    /** Device description logged by the player: device, model, manufacturer and API level. */
    public static final String deviceInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlaybackUtil() {
    }
}
