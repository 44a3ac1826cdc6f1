package BriveVo;

import java.util.List;

/**
 * A list the main screen shares with its navigation helper. The kind names the list's use (11:
 * the main screen's view-model list).
 */
public final class ListHolder {
    public final int kind;
    public final boolean flag;
    public List items;

    public ListHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
