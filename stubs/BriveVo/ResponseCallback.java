// Stand-in for the Mobile Ads SDK internal response callback of a request configuration, with its input supplier and clock (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

public final class ResponseCallback {
    public final Context context;
    public final Object inputSupplier = new InputSupplier();
    public final Object clock = ClockSource2.SYSTEM;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    public static ResponseCallback create(Context context) {
        return new ResponseCallback(context);
    }
}
