package BriveVo;

import java.util.ArrayList;

/**
 * Holds its source together with its own list, which starts empty.
 */
public final class EntryListHolder {
    public final EntrySource source;
    public final ArrayList items;

    public EntryListHolder(EntrySource entrySource) {
        this.source = entrySource;
        this.items = new ArrayList();
    }
}
