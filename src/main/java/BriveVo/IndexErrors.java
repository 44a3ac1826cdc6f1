package BriveVo;

/**
 * Index failures of the repeated-field lists.
 */
public final class IndexErrors {
    private IndexErrors() {
    }

    /** Appends size to message (e.g. "Index:5, Size:" gives "Index:5, Size:3") and throws it. */
    public static void throwWithSize(int size, StringBuilder message) {
        throw new IndexOutOfBoundsException(message.append(size).toString());
    }
}
