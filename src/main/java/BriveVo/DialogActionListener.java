package BriveVo;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog ("好", "稍後"). The kind names the dialog it serves:
 * 3 the restore-purchase result, 6 the full-screen alert prompt, 7 the blocked-media list.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
