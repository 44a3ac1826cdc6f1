/*
 * Wraps another KeyListener and passes every call through to it, except backward and forward
 * delete key-downs. For those, it first tries to remove a whole ReplacementSpan at the cursor. If
 * a span is removed, the meta state is adjusted and the key counts as handled. Otherwise the
 * delegate receives the key as usual, so normal editing stays with the wrapped listener.
 */
package BriveVo;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.text.style.ReplacementSpan;

public final class DelegatingKeyListener implements KeyListener {

    /**
     * Receives every event this class does not consume. It is set once and shared with whoever
     * else holds the same listener.
     */
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public final int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable content,
            int keyCode, KeyEvent event) {

        boolean keyConsumed = false;

        // Only DEL and FORWARD_DEL get span handling. Every other key code goes straight to the
        // delegate.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            keyConsumed = handleDelete(content, event, false);

        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            keyConsumed = handleDelete(content, event, true);
        }

        if (keyConsumed) {
            // The key was consumed here rather than by the delegate, so this clears any one-shot
            // meta state (such as a pressed shift) the same way a normal keypress would.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }

        // Also reached when a delete found no matching span, so a plain character deletion still
        // happens.
        return delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return delegate.onKeyOther(view, content, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable content,
            int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, content, keyCode, event);
    }

    /**
     * Deletes a whole replacement span (an emoji drawn as one glyph) when the cursor sits at its
     * end (backward delete), at its start (forward delete) or inside it. Keys with modifiers and
     * non-empty or missing selections are left to the delegate.
     */
    static boolean handleDelete(Editable content, KeyEvent event, boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);
        // -1 means the text has no selection, and start != end means a range is selected. Both
        // cases fall back to the delegate's usual delete.
        if (start == -1 || end == -1 || start != end) {
            return false;
        }
        ReplacementSpan[] spans = content.getSpans(start, end, ReplacementSpan.class);
        if (spans != null) {
            for (ReplacementSpan span : spans) {
                int spanStart = content.getSpanStart(span);
                int spanEnd = content.getSpanEnd(span);
                // Example: a span covers offsets 3 to 5. Backward delete at 5 matches spanEnd ==
                // start, and forward delete at 3 matches spanStart == start. Either direction at 4
                // matches the inside test. Forward delete at 5 matches nothing, because 5 is not
                // less than spanEnd.
                if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start)
                        || (start > spanStart && start < spanEnd)) {
                    // Removes the span's whole text range and returns at once, so at most one span
                    // is deleted per keypress, even if several match.
                    content.delete(spanStart, spanEnd);
                    return true;
                }
            }
        }
        return false;
    }
}
