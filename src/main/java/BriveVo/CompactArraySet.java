package BriveVo;

/**
 * The storage of an array-backed set: entryCount entries, their hash codes sorted ascending in
 * hashes and the entries at the same positions in entries.
 */
public final class CompactArraySet {
    public int entryCount;
    public int[] hashes = new int[0];
    public Object[] entries = new Object[0];
}
