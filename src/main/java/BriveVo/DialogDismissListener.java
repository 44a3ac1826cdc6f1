/*
 * Forwards a dialog's dismissal either to the DialogFragment that owns it or, when there is no
 * owner, to TermsConsentDialog.onDismissed.
 */
package BriveVo;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * 監聽對話框消失的事件
 *
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment owner;

    public DialogDismissListener(final DialogFragment owner) {
        this.owner = owner;
    }

    /** Without an owner: the terms consent dialog's listener, which forgets the closed dialog. */
    public DialogDismissListener() {
        this.owner = null;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        if (owner == null) {
            // The interface is cast to Dialog, so this path expects a real Dialog instance.
            TermsConsentDialog.onDismissed((Dialog) dialogInterface);
            return;
        }
        // The fragment's current dialog, not the passed interface, goes to owner.onDismiss;
        // nothing is forwarded once the fragment no longer has a dialog.
        final Dialog dialog = owner.getDialog();
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
