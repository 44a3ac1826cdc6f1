/*
 * Inserts the clip from a content payload into a TextView's editable text. Payloads whose source
 * is 2 are handed back untouched. Otherwise each clip item is turned into text: the first non-null
 * one replaces the current selection, each later one goes after a newline, and null is returned to
 * show the payload was used.
 */
package BriveVo;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import java.util.Objects;

import androidx.core.view.ContentInfoCompat;

public final class ContentReceiverHelper {
    public static ContentInfoCompat receiveContent(TextView view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(payload);
        }

        ContentInfoCompat impl = payload;
        // Returning the payload instead of null leaves it for the caller to handle.
        if (impl.getSource() == 2) {
            return payload;
        }
        ClipData clip = impl.getClip();
        int flags = impl.getFlags();
        Editable editable = (Editable) view.getText();
        Context context = view.getContext();
        boolean consumed = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence cc;
            // flag 1: insert as plain text, dropping any styling spans
            if ((flags & 0x1) != 0) {
                cc = item.coerceToText(context);
                if (cc instanceof Spanned) {
                    cc = cc.toString();
                }
            } else {
                cc = item.coerceToStyledText(context);
            }
            if (cc != null) {
                if (!consumed) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Start and end are put in order and clamped at 0, so a backwards selection
                    // 7..3 becomes 3..7 and a missing selection (-1, -1) becomes 0..0.
                    int startSelection = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int endSelection = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapsing the cursor to the end first leaves it after the replacement text,
                    // which is where later items are inserted.
                    Selection.setSelection(editable, endSelection);
                    editable.replace(startSelection, endSelection, cc);
                    consumed = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), cc);
                }
            }
        }
        return null;
    }
}
