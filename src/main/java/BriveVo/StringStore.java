package BriveVo;

/**
 * A named store of string values (one preferences file); getString gives null for a missing key.
 */
public interface StringStore {
    String getString(String key);

    void setString(String key, String value);
}
