// Stand-in for the Mobile Ads SDK internal response callback of a request configuration, with its input supplier and clock (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

public final class ConfigResponseCallback {
    public final Context context;
    public final Object inputSupplier = new ConfigInputSupplier();
    public final Object clock = ClockSource2.SYSTEM;

    public ConfigResponseCallback(Context context) {
        this.context = context;
    }

    public static ConfigResponseCallback create(Context context) {
        return new ConfigResponseCallback(context);
    }
}
