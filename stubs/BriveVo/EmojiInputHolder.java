// Stand-in for the androidx emoji2 internal EmojiEditTextHelper (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 no emoji font is loaded).
package BriveVo;

import android.widget.EditText;

public class EmojiInputHolder {
    /** The helper of the edit text (an EmojiHelperInternal). */
    public final Object helper;

    public EmojiInputHolder(EditText editText) {
        this.helper = new EmojiHelperInternal(editText);
    }
}
