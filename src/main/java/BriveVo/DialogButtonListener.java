package BriveVo;

import android.os.Message;
import android.view.View;

/**
 * Click listener of a DialogController's buttons (button1 positive, button2 negative, button3
 * neutral): sends a copy of the clicked button's message, then dismisses the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DialogController controller;

    public DialogButtonListener(DialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        DialogController c = this.controller;
        Message message;
        if (view == c.button1 && c.positiveMessage != null) {
            message = Message.obtain(c.positiveMessage);
        } else if (view == c.button2 && c.negativeMessage != null) {
            message = Message.obtain(c.negativeMessage);
        } else if (view == c.button3 && c.neutralMessage != null) {
            message = Message.obtain(c.neutralMessage);
        } else {
            message = null;
        }
        if (message != null) {
            message.sendToTarget();
        }
        // The dismiss is posted after the button's message, so the listener runs first.
        c.handler.obtainMessage(DialogRef.MSG_DISMISS_DIALOG, c.dialog).sendToTarget();
    }
}
