// Stand-in for the Firebase Performance SDK internal DeviceCacheManager (not rebuilt: firebase-perf is not served; only the member used).
package BriveVo;

import android.content.SharedPreferences;

public class PerfPrefsCache {
    /** "FirebasePerfSharedPrefs", opened once a context is known. */
    public volatile SharedPreferences sharedPreferences;
}
