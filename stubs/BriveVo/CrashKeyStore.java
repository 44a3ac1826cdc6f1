// Stand-in for Firebase Crashlytics' metadata store (package-private in the served library); it hands the keys to the public FirebaseCrashlytics API, which stores them.
package BriveVo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

public final class CrashKeyStore {
    /** Writes a session's custom keys (internal keys go the same way: the public API has one kind). */
    public void dispatch(Map map, String sessionId, boolean internal) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            crashlytics.setCustomKey(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
    }
}
