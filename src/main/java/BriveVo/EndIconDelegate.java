package BriveVo;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of an end-icon behaviour of a TextInputLayout (Material's own EndIconDelegate is
 * package-private): the icon, its description and click action, and the hooks run as the layout's
 * EditText is attached or changed.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout host;

    public EndIconDelegate(TextInputLayout host) {
        this.host = host;
    }

    /** Redraws the end icon so its checked state follows the current input. */
    public final void refreshIcon() {
        this.host.refreshEndIconDrawableState();
    }

    public abstract void applyToggle();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract void hideIfPasswordInput();

    public abstract int getContentDescriptionRes();

    public abstract void hidePassword();

    public abstract int getIconResId();

    public abstract boolean isIconCheckable();

    public abstract boolean isPasswordHidden();

    public abstract void setEditText(EditText editText);
}
