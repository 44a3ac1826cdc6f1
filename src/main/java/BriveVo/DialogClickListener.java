/*
 * Responds to a button press in a dialog owned by an OfflineDialogController. It behaves the same
 * for every button because the which argument is never read. Both modes record a dismiss for the
 * controller's offlineId in offlineStore, log a dialog_action of "dismiss" for that id, and call
 * zza() on adOverlay if it is present. Mode 0 logs under "dialog_click"; other modes use a
 * different event name.
 */
package BriveVo;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OfflineDialogController owner;
    public final zzm adOverlay;

    public DialogClickListener(OfflineDialogController owner, zzm adOverlay, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.adOverlay = adOverlay;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        zzm adOverlay = this.adOverlay;
        OfflineDialogController owner = this.owner;
        switch(mode) {
            case 0: {
                owner.offlineStore.handleDismiss(owner.offlineId);
                HashMap params = new HashMap();
                params.put("dialog_action", "dismiss");
                owner.logEvent(owner.offlineId, "dialog_click", params);
                if(adOverlay != null) {
                    adOverlay.zza();
                }

                return;
            }
            default: {
                owner.offlineStore.handleDismiss(owner.offlineId);
                HashMap params = new HashMap();
                params.put("dialog_action", "dismiss");
                owner.logEvent(owner.offlineId, "", params);
                if(adOverlay != null) {
                    adOverlay.zza();
                }

                return;
            }
        }
    }
}
