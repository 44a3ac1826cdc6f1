/*
 * Passes ad inspector close events to the app-wide close listener, or drops them, depending on the
 * kind chosen at construction. The listener is looked up on each event rather than stored here.
 */
package BriveVo;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzdj;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzeu;

/**
 * Close callback of the ad inspector. Kinds 0 and 1 ignore the close event; any other kind
 * notifies the globally registered {@link OnAdInspectorClosedListener}.
 */
public final class InspectorClosedCallback extends zzdj {
    public final int kind;

    public InspectorClosedCallback(int kind) {
        this.kind = kind;
    }

    private final void ignoreClosed(zze zze) {}

    private final void dropClosed(zze zze) {}

    @Override
    public final void zze(zze zze) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default: {
                // Read at event time, so a listener registered after this callback was created is
                // still reached, and no call is made while none is set.
                OnAdInspectorClosedListener callback = zzeu.zzb().lIl;
                if (callback != null){
                    // A null event yields a null error for the listener; otherwise the three event
                    // fields become the code, message and domain of a new AdInspectorError.
                    callback.onAdInspectorClosed(zze == null ? null : new AdInspectorError(zze.zza, zze.zzb, zze.zzc));
                }
                break;
            }
        }
    }
}
