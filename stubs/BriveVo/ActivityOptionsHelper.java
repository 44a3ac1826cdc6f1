// Stand-in for androidx.browser's ActivityOptions setup (API 34+: whether the app's identity is shared with the browser) (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls).
package BriveVo;

import android.app.ActivityOptions;
import android.os.Build;

public final class ActivityOptionsHelper {
    public static void configure(ActivityOptions options, boolean shareIdentity) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setShareIdentityEnabled(shareIdentity);
        }
    }
}
