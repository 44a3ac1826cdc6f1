// Stand-in for the androidx emoji2 internal EmojiEditTextHelper.HelperInternal19 (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 no emoji font is loaded).
package BriveVo;

import android.widget.EditText;

public class EmojiHelperInternal {
    public final Object editText;
    /** The text watcher state (an EmojiWatcherState). */
    public final Object watcher = new EmojiWatcherState();

    public EmojiHelperInternal(EditText editText) {
        this.editText = editText;
    }
}
