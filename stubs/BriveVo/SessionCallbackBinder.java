// Stand-in for androidx.browser's custom-tabs callback binder (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls). No browser ever calls back through it here.
package BriveVo;

import android.os.Binder;

public final class SessionCallbackBinder extends Binder {
}
