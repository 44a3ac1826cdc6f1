// Stand-in for the Mobile Ads SDK internal data spec of its media stack (not rebuilt: the SDK is not served).
package BriveVo;

import android.net.Uri;

import java.util.Map;

/** What a DataSource is asked to open: the uri, request headers, byte range and flags. */
public final class Session {
    public final Uri uri;
    public final Map headers;
    public final long position;
    public final long length;
    public final int flags;

    public Session(Uri uri, Map headers, long position, long length, int flags) {
        this.uri = uri;
        this.headers = headers;
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
