package BriveVo;

import java.util.List;

public final class LocalListQuery {
    public final ListSource2 source;
    public final ListCache cache;

    public LocalListQuery(ListSource2 listSource2) {
        this.source = listSource2;
        this.cache = new ListCache(0);
    }

    public final List queryList(String string) {
        // A null argument throws NullPointerException here, before any query runs.
        string.getClass();
        DatabaseTask databaseTask = new DatabaseTask(string, 3);
        return (List)NewsFilter.execute(this.source, true, false, databaseTask);
    }
}
