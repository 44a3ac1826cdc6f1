/*
 * Carries one player event to a YouTubePlayerBridge and delivers it when run. The variant picks
 * the bridge method: 0 sends a playback rate, 1 a video id, 2 an error, and any other value a
 * state change. Rates, errors and states go through YouTubeBridgeWire first.
 */
package BriveVo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public final class YouTubeBridgeRunnable implements Runnable {

    public final int variant;
    public final YouTubePlayerBridge bridge;
    public final Object arg;

    public YouTubeBridgeRunnable(YouTubePlayerBridge youTubePlayerBridge, Object obj, int i) {
        this.variant = i;
        this.bridge = youTubePlayerBridge;
        this.arg = obj;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.arg;
        YouTubePlayerBridge youTubePlayerBridge = this.bridge;
        // arg must match the variant's type (PlaybackRate, String, PlayerError or PlayerState), or
        // the cast throws ClassCastException when the runnable runs.
        switch (i) {
            case 0:
                youTubePlayerBridge.sendPlaybackRateChange(YouTubeBridgeWire.rate((PlayerConstants.PlaybackRate) obj));
                break;
            case 1:
                youTubePlayerBridge.sendVideoId((String) obj);
                break;
            case 2:
                youTubePlayerBridge.sendError(YouTubeBridgeWire.error((PlayerConstants.PlayerError) obj));
                break;
            default:
                youTubePlayerBridge.sendStateChange(YouTubeBridgeWire.state((PlayerConstants.PlayerState) obj));
                break;
        }
    }
}
