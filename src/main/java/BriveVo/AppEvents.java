package BriveVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Remembers which EEW test pushes were already handled ("eewtest:" + createdAt), so a test that
 * arrives through several delivery paths alerts only once, also across process starts. The most
 * recent KEEP keys are kept in "local_app_setting".
 */
public abstract class AppEvents {
    public static final int KEEP = 20;
    private static final String KEY = "EEW_TEST_RECEIVED_KEYS";

    public static synchronized boolean isTestReceived(String key) {
        return readKeys().contains(key);
    }

    public static synchronized void markTestReceived(String key) {
        List<String> keys = readKeys();
        keys.remove(key);
        keys.add(key);
        // Only the newest keys are kept; older tests cannot arrive again.
        while (keys.size() > KEEP) {
            keys.remove(0);
        }
        SettingsStore.getInstanceIfInitialized("local_app_setting").putString(KEY, String.join("\n", keys));
    }

    private static List<String> readKeys() {
        String stored = SettingsStore.getInstanceIfInitialized("local_app_setting").getString(KEY, null);
        List<String> keys = new ArrayList<>();
        if (stored != null && !stored.isEmpty()) {
            keys.addAll(Arrays.asList(stored.split("\n")));
        }
        return keys;
    }
}
