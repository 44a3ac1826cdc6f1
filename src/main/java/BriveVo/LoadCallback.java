package BriveVo;

/**
 * Result of reading a cached config. status: 1 = valid cache, 2 = expired cache, 3 = nothing
 * cached, 4 = read error; value is the stored string when status is 1 or 2.
 */
public final class LoadCallback {
    public final String key;
    public final Object value;
    public final Object metadata;
    public final int status;
    /** Storage format of value (2 = JSON text). */
    public final int format;

    public LoadCallback(String key, Object value, Object metadata, int status, int format) {
        this.key = key;
        this.value = value;
        this.metadata = metadata;
        this.status = status;
        this.format = format;
    }
}
