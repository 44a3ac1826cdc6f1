package BriveVo;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers a dialog's button messages on the main thread: -1, -2 and -3 (positive, negative,
 * neutral) go to the button's click listener, 1 dismisses the dialog. The dialog is held weakly.
 */
public final class DialogRef extends Handler {
    /** What of the message that dismisses the dialog given as its obj. */
    public static final int MSG_DISMISS_DIALOG = 1;

    public WeakReference<DialogInterface> dialog;

    public DialogRef() {
        super(android.os.Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialog.get(), msg.what);
                break;
            case MSG_DISMISS_DIALOG:
                ((DialogInterface) msg.obj).dismiss();
                break;
        }
    }
}
