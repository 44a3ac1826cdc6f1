/*
 * Wraps the androidx emoji2 EmojiTextViewHelper for one TextView. loadFromAttributes reads
 * emojiCompatEnabled from the AppCompatTextView styleable and turns emoji processing on or off;
 * the other methods pass all-caps and input filters straight to the wrapped helper.
 */
package BriveVo;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView textView;
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper emojiHelper;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.emojiHelper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView);
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArrayObtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attrs, StyleableIds.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            int i = StyleableIds.AppCompatTextView_emojiCompatEnabled;
            // A missing attribute counts as true, so only an explicit false turns emoji processing
            // off.
            enabled = typedArrayObtainStyledAttributes.hasValue(i) ? typedArrayObtainStyledAttributes.getBoolean(i, true) : true;
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws;
            // setEnabledState runs only after that.
            typedArrayObtainStyledAttributes.recycle();
        }
        setEnabledState(enabled);
    }

    public final void setAllCaps(boolean allCaps) {
        this.emojiHelper.setAllCaps(allCaps);
    }

    public final InputFilter[] processFilters(InputFilter[] filters) {
        return this.emojiHelper.getFilters(filters);
    }

    public final void setEnabledState(boolean enabled) {
        this.emojiHelper.setEnabled(enabled);
    }
}
