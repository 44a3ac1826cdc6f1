package BriveVo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

/**
 * The strings the served YouTubePlayerBridge's public send* methods parse back into its enums
 * (the bridge's own per-enum dispatch is private). A value the bridge does not know gives a string
 * it parses to UNKNOWN.
 */
public final class YouTubeBridgeWire {

    private YouTubeBridgeWire() {
    }

    /** "0.25", "0.5", "1", "1.5" or "2". */
    public static String rate(PlayerConstants.PlaybackRate rate) {
        switch (rate) {
            case RATE_0_25:
                return "0.25";
            case RATE_0_5:
                return "0.5";
            case RATE_1:
                return "1";
            case RATE_1_5:
                return "1.5";
            case RATE_2:
                return "2";
            default:
                return "";
        }
    }

    /** The iframe API's error code: 2, 5, 100 or 101 (150 parses to the same embedded-player error). */
    public static String error(PlayerConstants.PlayerError error) {
        switch (error) {
            case INVALID_PARAMETER_IN_REQUEST:
                return "2";
            case HTML_5_PLAYER:
                return "5";
            case VIDEO_NOT_FOUND:
                return "100";
            case VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER:
                return "101";
            default:
                return "";
        }
    }

    /** The state's name; VIDEO_CUED is "CUED" on the wire. */
    public static String state(PlayerConstants.PlayerState state) {
        switch (state) {
            case VIDEO_CUED:
                return "CUED";
            case UNKNOWN:
                return "";
            default:
                return state.name();
        }
    }
}
