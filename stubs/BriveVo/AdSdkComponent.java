// Stand-in for the Mobile Ads SDK internal per-process component (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.content.Context;

/** The SDK's process-wide component: its timestamp store and clock. */
public final class AdSdkComponent {
    private static AdSdkComponent instance;

    public final ValueSource storeProvider = LazyProvider2.wrap(TimestampStore::new);
    public final Object clockSource = ClockSource2.SYSTEM;

    public static synchronized AdSdkComponent getInstance(Context context) {
        if (instance == null) {
            instance = new AdSdkComponent();
        }
        return instance;
    }
}
