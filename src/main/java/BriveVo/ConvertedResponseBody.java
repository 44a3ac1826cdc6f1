/*
 * Response body that carries only a saved media type and content length: both getters return the
 * constructor values, while source() always throws IllegalStateException, so no bytes can be read
 * through it.
 */
package BriveVo;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final long contentLength;
    public final MediaType mediaType;

    public ConvertedResponseBody(MediaType mediaType, long contentLength) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }
}
