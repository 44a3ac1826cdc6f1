/*
 * Once the dialog is shown, wires its neutral button to an UnblockAllClickListener that shares
 * this dialog, preference store, context and container, then refreshes the button state from the
 * store.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog holder;
    public final PreferenceStore prefs;
    public final Context context;
    public final LinearLayout buttonContainer;

    public DialogShowListener(androidx.appcompat.app.AlertDialog holder, PreferenceStore preferenceStore, Context context, LinearLayout linearLayout) {
        this.holder = holder;
        this.prefs = preferenceStore;
        this.context = context;
        this.buttonContainer = linearLayout;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        androidx.appcompat.app.AlertDialog alertDialog2 = this.holder;
        // -3 is DialogInterface.BUTTON_NEUTRAL. getButton returns null when the dialog has no such
        // button, so the click listener is attached only when the button exists.
        View neutralButton = alertDialog2.getButton(-3);
        PreferenceStore preferenceStore = this.prefs;
        if (neutralButton != null) {
            neutralButton.setOnClickListener(new UnblockAllClickListener(alertDialog2, preferenceStore, this.context, this.buttonContainer));
        }
        // Runs whether or not a neutral button exists.
        CacheInitializer.updateButtonState(preferenceStore, alertDialog2);
    }
}
