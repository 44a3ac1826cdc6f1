// Stand-in for the androidx.emoji2 internal EmojiCompatInitializer.BackgroundDefaultLoader (androidx.emoji2 is not served): the context it loads the emoji font for.
package BriveVo;

import android.content.Context;

public final class FontInitTask {
    public final Object context;

    public FontInitTask(Context context) {
        this.context = context.getApplicationContext();
    }
}
