// Stand-in for androidx.emoji2's EmojiEditTextHelper (emoji2-views-helper is not served), which AppCompatEditText
// calls for every edit text: no emoji font is ever loaded here, so key listeners and input connections pass through.
package androidx.emoji2.viewsintegration;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
    private final EditText editText;
    private boolean enabled;

    public EmojiEditTextHelper(EditText editText, boolean expectInitializedEmojiCompat) {
        this.editText = editText;
        this.enabled = true;
    }

    public KeyListener getKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return inputConnection;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
