// Stand-in for the Firebase Analytics connector's event checks (not rebuilt: the connector library is not served; the plain length and presence rules of Analytics event names and parameters only).
package BriveVo;

import android.os.Bundle;

public final class EventValidator {
    /** Analytics limits event and parameter names to 40 characters. */
    public static final int MAX_NAME_LENGTH = 40;

    public static boolean isValidOrigin(String origin) {
        return origin != null;
    }

    public static boolean isValidName(String name, Bundle params) {
        return name != null && !name.isEmpty() && name.length() <= MAX_NAME_LENGTH;
    }

    /** Every parameter name must be present and short enough. */
    public static boolean isValidEvent(String origin, Bundle params, String name) {
        if (params == null) {
            return true;
        }
        for (String key : params.keySet()) {
            if (key == null || key.isEmpty() || key.length() > MAX_NAME_LENGTH) {
                return false;
            }
        }
        return true;
    }
}
