package BriveVo;

import java.io.IOException;

/**
 * Wraps another body and reads it through a PeekingSource that is given this wrapper.
 */
public final class PeekingResponseBody extends MenuItems {
    public final MenuItems delegate;
    public final RealBufferedSource bufferedSource;
    /**
     * Stays null unless set from outside this class. ServiceCall.parseResponse rethrows it in
     * place of a RuntimeException raised during conversion.
     */
    public IOException ioException;

    public PeekingResponseBody(MenuItems delegate) {
        this.delegate = delegate;
        // Built once, so every source() call returns the same buffered source.
        this.bufferedSource = new RealBufferedSource(new PeekingSource(this, delegate.source()));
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
