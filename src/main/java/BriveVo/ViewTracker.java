/*
 * Keeps one ActiveViewMonitor per View, registers itself as each monitor's listener, and relays
 * layout events to its listener set. attachToView creates a monitor the first time it sees a view.
 * It then gives the monitor's throttler either a flag-controlled custom interval or the monitor's
 * default delay. onLayoutChanged forwards each event wrapped in a code-25 ListenerCall.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzba;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewTracker extends AdListenerSet implements AdTimerListener {
    public final WeakHashMap<View, ActiveViewMonitor> viewInfos;
    public final Context context;
    public final AdConfig2 settings;

    public ViewTracker(Context context, Set set, AdConfig2 adConfig2) {
        super(set);
        // The map holds its keys weakly. WeakHashMap is not thread-safe, so both methods that
        // touch it synchronize on this instance.
        this.viewInfos = new WeakHashMap<>(1);
        this.context = context;
        this.settings = adConfig2;
    }

    public final synchronized void attachToView(View view) {
        ActiveViewMonitor activeViewMonitor = this.viewInfos.get(view);
        if (activeViewMonitor == null) {
            activeViewMonitor = new ActiveViewMonitor(this.context, view);
            activeViewMonitor.listeners.add(this);
            activeViewMonitor.dispatchVisibilityUpdate(3);
            this.viewInfos.put(view, activeViewMonitor);
        }
        if (this.settings.customIntervalEnabled) {
            FlagKey flagKey = FlagKeys.CUSTOM_VIEW_INTERVAL_ENABLED;
            if (((Boolean) zzba.zzc().l(flagKey)).booleanValue()) {
                FlagKey flagKey2 = FlagKeys.CUSTOM_VIEW_INTERVAL_MS;
                long longValue = ((Long) zzba.zzc().l(flagKey2)).longValue();
                activeViewMonitor.throttler.zzb(longValue);
                return;
            }
        }
        activeViewMonitor.throttler.zzb(ActiveViewMonitor.visibilityDelayMs);
    }

    @Override // AdTimerListener
    public final synchronized void onLayoutChanged(AdEvent2 adEvent2) {
        dispatch(new ListenerCall(25, adEvent2));
    }
}
