// Stand-in for Firebase Remote Config's metadata client (the fetch status and backoff state in shared preferences) (not rebuilt: Firebase Remote Config is not served; only the members the app's copied Remote Config code calls; no config ever loads).
package BriveVo;

import android.content.SharedPreferences;

public final class ConfigPrefs {
    /** Backoff state of no failures yet. */
    public static final Object INITIAL_STATE = new Object();

    public final Object lock = new Object();
    public final SharedPreferences sharedPreferences;
    public int failureCount;
    public Object backoffState = INITIAL_STATE;

    public ConfigPrefs(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** Records the failure count and backoff state (INITIAL_STATE after a success). */
    public void update(int failureCount, Object backoffState) {
        synchronized (lock) {
            this.failureCount = failureCount;
            this.backoffState = backoffState;
        }
    }
}
