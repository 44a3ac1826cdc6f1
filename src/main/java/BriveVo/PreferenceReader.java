package BriveVo;

/**
 * Reads one preference of a PreferenceEditor, with the value to use when the key is not set.
 */
public final class PreferenceReader {
    private PreferenceReader() {
    }

    /** The stored value of key, or def when none is stored (a stored null counts as not set). */
    public static Object getOrDefault(PreferenceEditor editor, TextKey key, Object def) {
        Object value = editor.get(key);
        return value != null ? value : def;
    }
}
