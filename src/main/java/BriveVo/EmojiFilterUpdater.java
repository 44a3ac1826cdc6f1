/*
 * Reprocesses a TextView's text through EmojiCompat once EmojiCompat finishes initializing, but
 * only when the given filter is still installed on that view. The view and the filter are held
 * weakly, so if either has been garbage collected the callback does nothing.
 */
package BriveVo;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiFilterUpdater extends EmojiCompat.InitCallback {
    public final WeakReference viewRef;
    public final WeakReference filterRef;
    public EmojiFilterUpdater(TextView textView, EmojiInputFilter emojiInputFilter) {
        viewRef = new WeakReference(textView);
        filterRef = new WeakReference(emojiInputFilter);
    }

    @Override
    public final void onInitialized() {
        TextView textView = (TextView) viewRef.get();
        InputFilter inputFilter = (InputFilter) filterRef.get();
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                // Filters are matched by identity, and the loop stops at the first match whether
                // or not the text ends up reprocessed.
                int i = 0;
                while (true) {
                    if (i >= filters.length) {
                        break;
                    } else if (filters[i] == inputFilter) {
                        // 只有 filter 仍掛在這個 TextView 上時才重新處理文字
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            EmojiCompat emojiCompat = EmojiCompat.get();
                            // A null text counts as length 0, so process always receives the full
                            // range from 0 to the current end.
                            int length = text == null ? 0 : text.length();
                            CharSequence processable = emojiCompat.process(text, 0, length);
                            // When process hands back the same object, the text is left untouched
                            // and setText is skipped.
                            if (text != processable) {
                                // The selection is read from the processed text before setText and
                                // reapplied to that Spannable afterwards. If only one end is
                                // valid, a collapsed cursor is placed at that end.
                                int selectionStart = Selection.getSelectionStart(processable);
                                int selectionEnd = Selection.getSelectionEnd(processable);
                                textView.setText(processable);
                                if (processable instanceof Spannable) {
                                    Spannable spannable = (Spannable) processable;
                                    if (selectionStart >= 0 && selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    } else if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                    }
                                }
                            }
                        }
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
    }
}
