package BriveVo;

/**
 * A list adapter that shows a status row (loading, empty, error) in place of its items, and
 * binds its rows again when their time labels go stale.
 */
public interface ItemIdProvider {

    /** Whether the list holds items; a list with items keeps them instead of a status row. */
    boolean hasItems();

    /** Binds the shown rows again (relative times) without rebuilding them. */
    void refreshRows();

    /** Replaces the rows with one status row showing the message. */
    void showStatus(String message);
}
