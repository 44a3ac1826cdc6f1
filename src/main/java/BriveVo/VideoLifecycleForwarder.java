/*
 * Forwards video start, pause and end callbacks from the public VideoController API to an object
 * reached from the holder's video controller through zzo(). The lookup repeats on each callback,
 * so whatever the holder returns at that moment is used. A null controller, a null result or a
 * RemoteException during lookup ends the callback silently; a RemoteException from the forwarded
 * call is logged and swallowed.
 */
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

public final class VideoLifecycleForwarder extends VideoController.VideoLifecycleCallbacks {
    public final VideoControllerHolder owner;

    public VideoLifecycleForwarder(VideoControllerHolder holder) {
        this.owner = holder;
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        zzed zzedVarZzo;
        zzea zzeaVarIlII = this.owner.getVideoController();
        // A null controller leaves the target null, and the check below then returns.
        if (zzeaVarIlII == null) {
            zzedVarZzo = null;
        } else {
            try {
                zzedVarZzo = zzeaVarIlII.zzo();
            } catch (RemoteException unused) {
                return;
            }
        }
        if (zzedVarZzo == null) {
            return;
        }
        try {
            // End maps to zzh; pause maps to zzg and start to zze, with otherwise identical
            // handling.
            zzedVarZzo.zzh();
        } catch (RemoteException e) {
            int i = zze.zza;
            zzo.zzj("Unable to call onVideoEnd()", e);
        }
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoPause() {
        zzed zzedVarZzo;
        zzea zzeaVarIlII = this.owner.getVideoController();
        if (zzeaVarIlII == null) {
            zzedVarZzo = null;
        } else {
            try {
                zzedVarZzo = zzeaVarIlII.zzo();
            } catch (RemoteException unused) {
                return;
            }
        }
        if (zzedVarZzo == null) {
            return;
        }
        try {
            // Same lookup and error handling as onVideoEnd, forwarding pause to zzg.
            zzedVarZzo.zzg();
        } catch (RemoteException e) {
            int i = zze.zza;
            zzo.zzj("Unable to call onVideoEnd()", e);
        }
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoStart() {
        zzed zzedVarZzo;
        zzea zzeaVarIlII = this.owner.getVideoController();
        if (zzeaVarIlII == null) {
            zzedVarZzo = null;
        } else {
            try {
                zzedVarZzo = zzeaVarIlII.zzo();
            } catch (RemoteException unused) {
                return;
            }
        }
        if (zzedVarZzo == null) {
            return;
        }
        try {
            // Same lookup and error handling again, forwarding start to zze.
            zzedVarZzo.zze();
        } catch (RemoteException e) {
            int i = zze.zza;
            zzo.zzj("Unable to call onVideoEnd()", e);
        }
    }
}
