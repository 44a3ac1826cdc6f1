package BriveVo;

/**
 * An adapter whose rows carry a time label (relative time or sending time) that the list shows
 * for a position; an empty string for rows without one.
 */
public interface HeaderProvider {
    String getHeaderText(int position);
}
