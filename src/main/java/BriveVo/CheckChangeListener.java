package BriveVo;

import android.widget.CompoundButton;

/**
 * Hands a switch's new checked state to a BooleanCallback.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BooleanCallback callback;

    public CheckChangeListener(int kind, BooleanCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.callback.onResult(isChecked);
    }
}
