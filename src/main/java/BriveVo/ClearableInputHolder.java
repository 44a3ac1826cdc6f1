package BriveVo;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clear-text end icon of a TextInputLayout: holds the field the icon clears, and redraws the icon
 * after a clear (ButtonClickListener kind 5).
 */
public final class ClearableInputHolder {
    public final TextInputLayout host;
    public EditText editText;

    public ClearableInputHolder(TextInputLayout host) {
        this.host = host;
    }

    /** The field is empty now, so the end icon's state is refreshed. */
    public final void onCleared() {
        this.host.refreshEndIconDrawableState();
    }
}
