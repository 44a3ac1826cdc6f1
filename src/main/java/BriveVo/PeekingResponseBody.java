/*
 * Wraps another response body so its bytes are read through a PeekingSource that is given this
 * wrapper, buffered once at construction; media type, length and close go straight to the
 * delegate.
 */
package BriveVo;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class PeekingResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final BufferedSource bufferedSource;
    /**
     * Starts null; when set, ServiceCall.parseResponse throws it in place of a RuntimeException
     * raised during conversion.
     */
    public IOException ioException;

    public PeekingResponseBody(ResponseBody delegate) {
        this.delegate = delegate;
        this.bufferedSource = Okio.buffer(new PeekingSource(this, delegate.source()));
    }

    @Override public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override public final long contentLength() {
        return delegate.contentLength();
    }

    @Override public final BufferedSource source() {
        return bufferedSource;
    }

    @Override public final void close() {
        delegate.close();
    }
}
