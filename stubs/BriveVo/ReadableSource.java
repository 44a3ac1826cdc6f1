// Stand-in for the Mobile Ads SDK internal data-reader interface of its media stack (not rebuilt: the SDK is not served).
package BriveVo;

import java.io.IOException;

/** Something bytes can be read from, like an InputStream: returns the count read or -1 at the end. */
public interface ReadableSource {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
