package BriveVo;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * A typed-date field's format check (the part of material's package-private DateFormatTextWatcher
 * that ThreadTask kind 24 reads): the field's layout, which shows the invalid-format error, the
 * date format it expects, and what happens after an invalid date.
 */
public abstract class DateInputWatcher {
    public final TextInputLayout textInputLayout;
    public final DateFormat dateFormat;

    public DateInputWatcher(TextInputLayout textInputLayout, DateFormat dateFormat) {
        this.textInputLayout = textInputLayout;
        this.dateFormat = dateFormat;
    }

    /** Called once the invalid-format error is shown. */
    public abstract void onInvalidDate();
}
