package BriveVo;

import android.widget.TextView;

/** Applies a text size that was just changed in code: redraws the view and lays it out again. */
public abstract class TextSizeHelper {
    public static void update(TextView textView) {
        textView.invalidate();
        textView.requestLayout();
    }
}
