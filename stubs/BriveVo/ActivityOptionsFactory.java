// Stand-in for androidx.browser's ActivityOptions creation (API 34+) (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls).
package BriveVo;

import android.app.ActivityOptions;

public final class ActivityOptionsFactory {
    public static ActivityOptions create() {
        return ActivityOptions.makeBasic();
    }
}
