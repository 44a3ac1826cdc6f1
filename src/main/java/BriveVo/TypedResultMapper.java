package BriveVo;

import android.util.Log;

/**
 * Logs of the API routing (URL table and host failover).
 */
public final class TypedResultMapper {
    private TypedResultMapper() {
    }

    public static void log(String message) {
        Log.w("ApiRouting", message);
    }
}
