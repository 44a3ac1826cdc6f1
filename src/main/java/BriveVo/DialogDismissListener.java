package BriveVo;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 監聽對話框消失的事件
 *
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment owner;

    public DialogDismissListener(final BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // Dismissals that arrive after the owner's dialog field is null are ignored, not
        // forwarded.
        final Dialog dialog = owner.dialog;
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
