package BriveVo;

import android.content.DialogInterface;

/**
 * A dialog callback chosen by kind. kind 4: the contact report's "preparing" dialog was
 * cancelled; the AdRequest2 request is completed with no report, as the dialog's "write directly"
 * button does (ActionClickListener kind 5), so the feedback mail opens without waiting.
 */
public final class ClickAction implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ((AdRequest2) this.target).complete(null);
    }
}
