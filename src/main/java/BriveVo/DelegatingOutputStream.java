/*
 * Base output stream whose array writes go directly to the wrapped stream.
 */
package BriveVo;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public abstract class DelegatingOutputStream extends FilterOutputStream
{
    /**
     * FilterOutputStream writes a range one byte at a time; this passes the whole range to the
     * wrapped stream in one call.
     */
    @Override
    public void write(byte b[], int off, int len) throws IOException {
        this.out.write(b, off, len);
    }
    @Override
    public void write(byte b[]) throws IOException {
        this.out.write(b);
    }

    public DelegatingOutputStream(OutputStream out) {
        super(out);
    }
}
