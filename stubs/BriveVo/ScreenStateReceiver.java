// Stand-in for the Mobile Ads SDK internal screen on/off receiver (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Told of SCREEN_ON, SCREEN_OFF and USER_PRESENT; kind 3 makes an ActiveViewMonitor recompute its view's visibility. */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ScreenStateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 3) {
            ((ActiveViewMonitor) owner).dispatchVisibilityUpdate(3);
        }
        // Other kinds belong to receivers of SDK files not written yet.
    }
}
