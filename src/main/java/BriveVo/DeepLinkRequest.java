package BriveVo;

import android.net.Uri;

/**
 * A parsed app deep link (knytweew://host/...): the whole uri and its host, which names the target.
 */
public final class DeepLinkRequest {
    public final Uri uri;
    public final String host;

    public DeepLinkRequest(Uri uri, String host) {
        this.uri = uri;
        this.host = host;
    }
}
