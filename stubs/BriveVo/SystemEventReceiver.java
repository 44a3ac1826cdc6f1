// Stand-in for the Open-Measurement SDK internal receiver of screen on/off (kind 1) and HDMI audio plug (kind 2) broadcasts (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class SystemEventReceiver extends BroadcastReceiver {
    public final int kind;
    /** The last action received. */
    public volatile String lastAction;

    public SystemEventReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.lastAction = intent != null ? intent.getAction() : null;
    }
}
