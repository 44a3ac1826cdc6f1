package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.net.URISyntaxException;

import okhttp3.Response;
import okhttp3.ResponseBody;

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
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                return intent;
            } catch (URISyntaxException e) {
                return null;
            }
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    // A runtime failure inside an interceptor, wrapped with the interceptor's name.
    public static RuntimeException wrapFailure(RuntimeException e, String name) {
        return new IllegalStateException(name + "：" + e, e);
    }

    /**
     * A copy of the response whose body is read into memory, so it can be kept while another
     * candidate is tried. The original response is closed.
     */
    public static Response bufferedCopy(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        byte[] bytes = body.bytes();
        return response.newBuilder().body(ResponseBody.create(bytes, body.contentType())).build();
    }
}
