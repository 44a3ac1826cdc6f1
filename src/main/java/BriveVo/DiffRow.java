package BriveVo;

/**
 * One row of the news list as the diff sees it: its view type, a stable id and a signature of
 * its content (a changed signature marks the row as changed).
 */
public final class DiffRow {
    public final int type;
    public final String id;
    public final String key;

    public DiffRow(int type, String id, String key) {
        this.type = type;
        this.id = id;
        this.key = key;
    }
}
