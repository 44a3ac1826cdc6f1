// Stand-in for androidx.emoji2's EmojiTextViewHelper (emoji2-views-helper is not served), which AppCompatTextView
// calls for every text view: no emoji font is ever loaded here, so filters and transformations pass through unchanged.
package androidx.emoji2.viewsintegration;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    private final TextView textView;
    private boolean enabled;

    public EmojiTextViewHelper(TextView textView, boolean excludeFilters) {
        this.textView = textView;
        this.enabled = true;
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return filters;
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return method;
    }

    public void setAllCaps(boolean allCaps) {
        // caps are applied by the text view's own transformation; nothing to wrap without emoji processing
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
