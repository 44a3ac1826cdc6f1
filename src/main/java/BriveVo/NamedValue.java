package BriveVo;

/**
 * A name with its value, such as a library name with its version.
 */
public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
