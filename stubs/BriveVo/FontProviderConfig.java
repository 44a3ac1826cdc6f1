// Stand-in for the androidx.emoji2 internal DefaultEmojiCompatConfig's font-request config (androidx.emoji2 is not served, so no emoji font provider is ever found: resolveProvider gives null).
package BriveVo;

import android.content.Context;

public final class FontProviderConfig {
    /** The metadata loader (an ExecutorHolder). */
    public final Object loader;

    public FontProviderConfig(Object loader) {
        this.loader = loader;
    }

    /** The system emoji font provider's config, or null when there is none (always, without emoji2). */
    public static FontProviderConfig resolveProvider(Context context) {
        return null;
    }
}
