/*
 * Base input stream whose single-array read goes straight to the wrapped stream, bypassing any
 * three-argument read a subclass overrides.
 */
package BriveVo;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DelegatingInputStream extends FilterInputStream
{
    @Override
    public int read(byte b[]) throws IOException {
        return this.in.read(b);
    }

    public DelegatingInputStream(InputStream in) {
        super(in);
    }
}
