/*
 * Accepts a ForecastMessage only when it is non-null, not the default instance, and its signature
 * bytes match MiscUtils.buildSeedBytes; isExpired repeats those checks and then tests the
 * remaining time. Each failing step logs its own event code to the reporter before returning.
 */
package BriveVo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class KeyExpiryValidator implements ExpiryValidator {
    public final StatusLogger reporter;
    public final long maxAgeMillis;

    public KeyExpiryValidator(StatusLogger reporter, long maxAgeMillis) {
        this.reporter = reporter;
        this.maxAgeMillis = maxAgeMillis;
    }

    // Packs the signature's header and payload little-endian and compares them with the expected bytes.
    public static boolean matchesSignature(ForecastMessage message) {
        int header = message.getImagePayload().getSignature().getHeader();
        int payload = message.getImagePayload().getSignature().getPayload();
        byte[] expected = MiscUtils.buildSeedBytes();
        // The short cast keeps only the low 16 bits of header; header 0x0102 with payload
        // 0x03040506 packs as bytes 02 01 06 05 04 03.
        byte[] actual = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) header)
                .putInt(payload)
                .array();
        return Arrays.equals(actual, expected);
    }

    @Override
    public final boolean isValid(ForecastMessage message) {
        if (message == null || message.equals(ForecastMessage.getDefaultInstance())) {
            reporter.logEvent(20204);
            return false;
        }
        if (!matchesSignature(message)) {
            reporter.logEvent(20206);
            return false;
        }
        return true;
    }

    @Override
    public final boolean isExpired(ForecastMessage message) {
        if (message == null || message.equals(ForecastMessage.getDefaultInstance())) {
            reporter.logEvent(20202);
            return true;
        }
        if (!matchesSignature(message)) {
            reporter.logEvent(20205);
            return true;
        }
        // Expiry time is compared with System.currentTimeMillis, so it is taken as epoch
        // milliseconds; with maxAgeMillis 60000, a message 30000 ms from expiry, or already past
        // it, counts as expired.
        boolean expired = (message.getImagePayload().getExpiryTime() - System.currentTimeMillis()) <= maxAgeMillis;
        if (expired) {
            reporter.logEvent(20203);
        }
        return expired;
    }
}
