package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Helpers for links and HTTP responses.
 */
public abstract class HttpHeaderParser {

    /**
     * The Intent that hands a link of another app's scheme (tel:, mailto:, market:, intent:...) to
     * that app. An intent: URI is parsed into the Intent it describes; anything else is viewed.
     * Null when the link cannot be parsed.
     */
    public static Intent createIntent(Context context, String url) {
        if (url == null) {
            return null;
        }
        if (url.regionMatches(true, 0, "intent:", 0, 7)) {
            try {
                return Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                return null;
            }
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
