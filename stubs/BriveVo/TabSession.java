// Stand-in for androidx.browser's CustomTabsSession (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls): the browser component and the session's callback binder.
package BriveVo;

import android.content.ComponentName;

public final class TabSession {
    public final ComponentName componentName;
    public final SessionCallbackBinder binder;

    public TabSession(ComponentName componentName, SessionCallbackBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
