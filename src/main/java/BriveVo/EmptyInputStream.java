package BriveVo;

import java.io.InputStream;

// Empty InputStream (single-byte read returns -1)
public final class EmptyInputStream extends InputStream {
    /**
     * The inherited bulk read then returns -1 for nonzero lengths, and available() stays 0.
     */
    @Override
    public final int read() {
        return -1;
    }
}
