package BriveVo;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

/**
 * The body source of a cached response: closing it also closes the cache snapshot it reads, so
 * the cache entry is released once the body is done.
 */
public final class TrackForwardingSource extends ForwardingSource {
    public final ParsedTrack body;

    public TrackForwardingSource(Source delegate, ParsedTrack body) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void close() throws IOException {
        body.source.close();
        super.close();
    }
}
