package BriveVo;

import android.widget.AutoCompleteTextView;

/**
 * A dropdown field's end icon that follows its popup (the work of material's package-private
 * dropdown end-icon delegate): after a tap, TaskRunner kind 19 reads whether the popup is showing,
 * hands that to onPopupStateChanged (the icon's checked state) and remembers it.
 */
public abstract class PopupTracker {
    public final AutoCompleteTextView popup;
    /** Whether the popup was showing at the last check. */
    public boolean lastPopupShowing;

    public PopupTracker(AutoCompleteTextView popup) {
        this.popup = popup;
    }

    /** The end icon shows the popup's state. */
    public abstract void onPopupStateChanged(boolean showing);
}
