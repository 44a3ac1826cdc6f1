/*
 * Immutable record of a named, versioned byte payload with headers and a MIME type. The array and
 * map are stored by reference, not copied.
 */
package BriveVo;

import java.util.HashMap;

public final class StoredRecord {
    public final byte[] data;
    public final HashMap headers;
    public final String mimeType;
    public final String name;
    public final int version;

    public StoredRecord(String name, int version, HashMap headers, byte[] data, String mimeType) {
        this.name = name;
        this.version = version;
        this.headers = headers;
        this.data = data;
        this.mimeType = mimeType;
    }
}
