/*
 * Presents a DiskLruCache snapshot as an OkHttp ResponseBody: the body streams from the snapshot's
 * source at index 1 through TrackForwardingSource, while content type and length come from the two
 * strings passed in.
 */
package BriveVo;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.DiskLruCache;
import okio.BufferedSource;
import okio.Okio;

public final class ParsedTrack extends ResponseBody {
    public final String durationText;
    public final BufferedSource stream;
    public final String url;
    public final DiskLruCache.Snapshot source;

    public ParsedTrack(DiskLruCache.Snapshot obj, String str, String str2) {
        this.source = obj;
        this.url = str;
        this.durationText = str2;
        // The buffered stream is built once here, so every source() call returns the same reader.
        this.stream = Okio.buffer(new TrackForwardingSource(obj.getSource(1), this));
    }

    @Override
    public final MediaType contentType() {
        String str = this.url;
        // A null or malformed type string yields null instead of throwing, since MediaType.get
        // throws IllegalArgumentException.
        if (str != null) {
            try {
                return MediaType.get(str);
            } catch (IllegalArgumentException unused) {
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.stream;
    }

    @Override
    public final long contentLength() {
        // -1 means unknown length: "2048" gives 2048, while null or "abc" gives -1.
        long j = -1;
        String str = this.durationText;
        if (str != null) {
            byte[] bArr = HttpUtil.EMPTY_BYTES;
            try {
                j = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
        }
        return j;
    }
}
