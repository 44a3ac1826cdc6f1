// Stand-in for the Mobile Ads SDK internal broadcast receiver registrar (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers (zzb) and unregisters (zzc) the SDK's broadcast receivers. */
public final class ReceiverRegistrar {
    public static final ReceiverRegistrar INSTANCE = new ReceiverRegistrar();

    public void zzb(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public void zzc(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
