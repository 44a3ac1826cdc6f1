package BriveVo;

import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;

import java.util.Locale;

/**
 * Push entries of the local event log: each push is logged when it arrives and again with what
 * became of it (shown as a notification or full screen, or filtered out).
 */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    /**
     * The type a push is logged under: the filter key of the known types ("eew",
     * "earthquake-report", "test", ...), else the raw type in lower case (e.g. "command").
     */
    public static String buildTypeStatus(String type, String status) {
        String key = FCMProtocol.normalizeType(type, status);
        if (!key.isEmpty()) {
            return key;
        }
        return type == null ? "" : type.trim().toLowerCase(Locale.ROOT);
    }

    /** Logs the arrival of a valid push. */
    public static void logReceived(Payload payload) {
        EventLogger.logPush("received", buildTypeStatus(payload.type, payload.status), payload.messageId, null, null, null, null);
    }

    /**
     * Logs what became of a push: the channel it was shown on ("notification", "fullscreen") or
     * why it was not ("filtered:user-off", "filtered:older" ...).
     */
    public static void logOutcome(Payload payload, String outcome) {
        EventLogger.logPush("shown", buildTypeStatus(payload.type, payload.status), payload.messageId, null, null, outcome, null);
    }
}
