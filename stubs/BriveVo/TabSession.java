// Stand-in for androidx.browser's CustomTabsSession as the app's copy of CustomTabsIntent.Builder reads it (androidx.browser is in the build, but the session's component and binder getters are package-private to it; only what ReloadController's custom-tabs builder calls): the browser component and the session's callback binder.
package BriveVo;

import android.content.ComponentName;
import android.os.IBinder;

public final class TabSession {
    public final ComponentName componentName;
    public final IBinder binder;

    public TabSession(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
