package BriveVo;

/**
 * Immutable name/value pair. The name is never null; the value may be null.
 */
public final class StringPair {
    public final String name;
    public final String value;

    public StringPair(String name, String value) {
        // Reject a null name at construction so every reader of name can skip the null check.
        if (name == null) {
            throw new NullPointerException();
        }
        this.name = name;
        this.value = value;
    }
}
