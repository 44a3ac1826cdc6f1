/*
 * Holds one cached string value under its key, with a timestamp.
 */
package BriveVo;

public final class CachedValueRecord {
    public String key;
    public String value;
    public long timestamp;
}
