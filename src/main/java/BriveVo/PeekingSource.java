package BriveVo;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Reads a response body's source and keeps a read failure on the body
 * (PeekingResponseBody.ioException), so the caller can report it in place of the converter's
 * exception. The failure is still thrown.
 */
public final class PeekingSource extends ForwardingSource {
    public final PeekingResponseBody body;

    public PeekingSource(PeekingResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            body.ioException = e;
            throw e;
        }
    }
}
