package BriveVo;

/**
 * An entry of an array-backed table; FutureHelper.EMPTY_ENTRIES is the shared empty array of them.
 * No member of an entry is read in this app.
 */
public final class ArrayEntry {
}
