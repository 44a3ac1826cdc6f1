// Stand-in for the Mobile Ads SDK internal playback event dispatcher of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the member read; no ad ever fills, so no event is dispatched).
package BriveVo;

import android.os.Handler;

public class PlaybackOutput {
    /** Handler events are posted to; null when nobody listens. */
    public Handler handler;
}
