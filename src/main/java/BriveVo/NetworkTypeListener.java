/*
 * Forwards telephony display-info changes to a LevelNotifier as a level: 10 when the override
 * network type is 3, 4 or 5, and 5 for any other type.
 */
package BriveVo;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final LevelNotifier listener;

    public NetworkTypeListener(LevelNotifier listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        // Override types 3, 4 and 5 are the NR (5G) ones
        int level = (info.getOverrideNetworkType() == 3 || info.getOverrideNetworkType() == 4 || info.getOverrideNetworkType() == 5 ? 1 : 0) == 1 ? 10 : 5;
        LevelNotifier notifier = this.listener;
        // For example, an override type of 5 calls setLevel(10), while a type of 0 calls
        // setLevel(5).
        notifier.setLevel(level);
    }
}
