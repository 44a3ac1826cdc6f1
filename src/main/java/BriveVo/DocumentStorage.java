/*
 * Storage addressed by Uri that can open an output stream, query into a FileBackedInputStream,
 * delete, copy, and report a root path.
 */
package BriveVo;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;

public interface DocumentStorage {
    OutputStream openOutputStream(Uri uri) throws IOException;

    FileBackedInputStream query(Uri uri);

    void delete(Uri uri) throws IOException;

    void copy(Uri uri, Uri uri2) throws IOException;

    String getRootPath();
}
