/*
 * Defines developer and experiment flags that add themselves to a shared static set and report
 * whether the WebView APK's published test features turn them on.
 */
package BriveVo;

import android.os.Build;

import androidx.webkit.internal.ApiFeature;

import java.util.HashSet;
import java.util.Set;

/** 開發/實驗開關：{level,name,key}。 */
public class BuildFlag {

    public static final HashSet<BuildFlag> ALL_FLAGS = new HashSet<>();
    public final int level;
    public final String name;
    public final String key;

    public BuildFlag(int lv, String nm, String k) {
        level = lv; name = nm; key = k;
        // Every constructed flag is added here and never removed, so ALL_FLAGS grows with each
        // instance; equals is not overridden, so two flags with the same key are both kept.
        ALL_FLAGS.add(this);
    }

    // key 在 WebView APK 公布的功能集合裡就啟用；eng/userdebug 版另外認 key + ":dev"
    public boolean isEnabled() {
        Set<String> enabledKeys = ApiFeature.getWebViewApkFeaturesForTesting();
        String k = key;
        if (!enabledKeys.contains(k)) {
            String type = Build.TYPE;
            if (!"eng".equals(type) && !"userdebug".equals(type) || !enabledKeys.contains(k.concat(":dev"))) {
                return false;
            }
        }
        return true;
    }

}
