// Helper, not a stand-in: the project's copy of CustomTabsIntent.Builder.build (BriveVo.ReloadController kind 0)
// needs androidx.browser's package-private CustomTabsIntent constructor, CustomTabsSession's component and
// binder, and CustomTabColorSchemeParams.toBundle; this class sits in the library's package
// only to reach them.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public final class CustomTabsAccess {
    private CustomTabsAccess() {
    }

    public static CustomTabsIntent newIntent(Intent intent, Bundle startAnimationBundle) {
        return new CustomTabsIntent(intent, startAnimationBundle);
    }

    public static ComponentName componentName(CustomTabsSession session) {
        return session.getComponentName();
    }

    public static IBinder binder(CustomTabsSession session) {
        return session.getBinder();
    }

    public static Bundle toBundle(CustomTabColorSchemeParams params) {
        return params.toBundle();
    }
}
