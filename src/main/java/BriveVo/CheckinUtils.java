package BriveVo;

import java.security.SecureRandom;
import java.util.Locale;

/** Shared bits of the open-time check-in: the random start delay and the device's sampling key. */
public final class CheckinUtils {
    public static final SecureRandom RANDOM = new SecureRandom();

    private CheckinUtils() {
    }

    /** The install id (lower case), so a device stays in the same sampling bucket. */
    public static String keySuffix() {
        String id = LocalSettings.getOrCreateInstallId();
        return id == null ? "" : id.toLowerCase(Locale.ROOT);
    }
}
