package BriveVo;

/**
 * A map whose entries write through to it; entries ask it before changing a value.
 */
public interface EntryMap {
    /** Throws UnsupportedOperationException when the map is read-only. */
    void checkMutable();
}
