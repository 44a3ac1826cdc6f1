// Stand-in for the androidx emoji2 internal FontRequestEmojiCompatConfig.FontRequestMetadataLoader (not rebuilt: androidx.emoji2 is not served; nothing builds it; the font is fetched with androidx.core's public FontsContractCompat).
package BriveVo;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** Loads the emoji font of a font request; its load step is ActionRunnable2 kind 1. */
public final class EmojiFontLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    /** Who gets the metadata or the error; null once no one waits for it. */
    public NotificationUtils callback;

    public EmojiFontLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** The first font the provider returns for the request. */
    public FontsContractCompat.FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** The load is over: the callback is dropped so nothing is delivered twice. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
