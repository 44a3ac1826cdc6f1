package BriveVo;

import android.content.res.TypedArray;
import android.widget.TextView;

/**
 * Gives a text view the text colour of its theme, for texts that carry no colour of their own.
 * which: 0 the primary text colour, otherwise the secondary one.
 */
public final class ThemeTextColorBinder {

    public static void bindTextColor(TextView view, int which) {
        int attr = which == 0 ? android.R.attr.textColorPrimary : android.R.attr.textColorSecondary;
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            // A theme without the attribute leaves the view's colour as it is.
            if (a.hasValue(0)) view.setTextColor(a.getColorStateList(0));
        } finally {
            a.recycle();
        }
    }
}
