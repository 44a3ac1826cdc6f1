/*
 * Handles the string returned by the thumbnail script run in a page. Unless the shared finished
 * flag is already set, it unescapes the JSON-quoted result and keeps it only if it starts with
 * "http". It then reports it with the source id, title and page URL through the client's resolver,
 * and runs onDone.
 */
package BriveVo;

import android.webkit.ValueCallback;

import java.util.List;

public final class ImageUrlCallback implements ValueCallback {
    public final PageLoadClient client;
    public final boolean[] finished;
    public final CallbackRunnable onDone;
    public final String pageUrl;
    public final String sourceId;
    public final String title;

    public ImageUrlCallback(PageLoadClient client, boolean[] finished, String sourceId, String title, String pageUrl, CallbackRunnable onDone) {
        this.client = client;
        this.finished = finished;
        this.sourceId = sourceId;
        this.title = title;
        this.pageUrl = pageUrl;
        this.onDone = onDone;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str;
        String value = (String) obj;
        if (!this.finished[0]) {
            List list = GoogleUrlFilter.googleHosts;
            String imageUrl = "";
            if (value != null && !value.equals("null")) {
                // Only a value of at least two characters wrapped in double quotes goes through
                // trimSubstring; the replace calls then undo JSON escapes such as \/ and \".
                String decodedValue = (value.length() < 2 || !value.startsWith("\"") || !value.endsWith("\"")) ? value : MessageUtils.trimSubstring(1, 1, value);
                imageUrl = decodedValue.replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\");
            }
            String resolvedImage = imageUrl;
            // A null result, the literal "null" or the script's empty string all end up here as a
            // non-http value, so the resolver is told there is no image.
            if (resolvedImage == null || !resolvedImage.startsWith("http")) {
                str = null;
            } else {
                str = resolvedImage;
            }
            this.client.resolver.persistAndReport(this.sourceId, this.title, this.pageUrl, str);
            this.onDone.run();
        }
    }
}
