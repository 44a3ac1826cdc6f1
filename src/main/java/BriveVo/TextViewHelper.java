package BriveVo;

import android.widget.TextView;

/**
 * The emoji helper of one TextView (emoji2's EmojiTextViewHelper, which the project's AppCompat
 * copy creates per text view: TaskQueue kind 6). emoji2 is not served, so emoji compat never
 * becomes available here and the text view keeps its own filters and transformation; only the
 * view is held.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
