/*
 * Fills in the accessibility node of a TextInputLayout's field from the layout's own state. After
 * the default node setup, it chooses what the node reads as text and builds a hint from the hint
 * plus any shown helper text. It also ties the node to a visible prefix view and reports the
 * counter limit and an error. Finally the end icon's delegate adds its part, and accessibility
 * events are passed to that delegate too.
 */
package BriveVo;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = null;
        if (editText != null) {
            text = editText.getText();
        }
        CharSequence hint = textInputLayout.getHint();
        CharSequence hint2 = textInputLayout.getHelperText();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean isEmpty = TextUtils.isEmpty(text);
        boolean isEmpty2 = TextUtils.isEmpty(hint);
        boolean hintExpanded = textInputLayout.hintExpanded;
        boolean z = true ^ isEmpty2;
        boolean z2 = !TextUtils.isEmpty(error);
        // The node gets an error if there is error text or a counter overflow description. Real
        // error text wins over the overflow description.
        int error2 = z2 || !TextUtils.isEmpty(counterOverflowDescription) ? 1 : 0;
        String charSequence = z ? hint.toString() : "";
        CaptionController captionController = textInputLayout.indicatorViewController;
        if (!TextUtils.isEmpty(hint2)) {
            // Helper text joins the hint only when the caption state is 2 and a helper view with
            // text exists. For example, hint Email and helper Required give "Email, Required".
            if (captionController.captionState == 2 && captionController.helperTextView != null
                    && !TextUtils.isEmpty(captionController.helperText)) {
                if (TextUtils.isEmpty(charSequence)) {
                    charSequence = hint2.toString();
                } else {
                    charSequence += ", " + hint2;
                }
            }
        }
        StartViews startViews = textInputLayout.startLayout;
        View view2 = startViews.prefixView;
        // A visible prefix labels the field and is read before it. Otherwise the reading order
        // follows the fallback view.
        if (view2.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(view2);
            accessibilityNodeInfo.setTraversalAfter(view2);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startViews.fallbackView);
        }
        // Text is chosen in this order: the typed text, else the hint (plus the placeholder while
        // the hint isn't expanded), else the placeholder alone.
        if (!isEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(charSequence)) {
            nodeInfo.setText(charSequence);
            if (!hintExpanded && placeholderText != null) {
                nodeInfo.setText(charSequence + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(charSequence)) {
            accessibilityNodeInfo.setHintText(charSequence);
            accessibilityNodeInfo.setShowingHintText(isEmpty);
        }
        // The limit is reported only when the text is exactly at the counter maximum. With a
        // maximum of 10, 10 characters gives 10 and 9 characters gives -1.
        accessibilityNodeInfo.setMaxTextLength(text != null && text.length() == counterMaxLength ? counterMaxLength : -1);
        if (error2 != 0) {
            if (!z2) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        textInputLayout.endLayout.getIconDelegate().onInitializeAccessibilityNodeInfo(nodeInfo);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(view, event);
        textInputLayout.endLayout.getIconDelegate().onPopulateAccessibilityEvent(event);
    }
}
