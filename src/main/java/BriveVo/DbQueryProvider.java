/*
 * Supplies a SQLite connection opened from the held database object for the held name. Kind 0 also
 * puts the connection into read-only query mode before returning it, and any other kind returns
 * the connection exactly as opened.
 */
package BriveVo;

import androidx.sqlite.SQLiteConnection;

public final class DbQueryProvider implements DataSupplier {
    public final ActionModeCallback database;
    public final String sql;
    public final int kind;

    public DbQueryProvider(ActionModeCallback shelterAdapter, String str, int i) {
        this.kind = i;
        this.database = shelterAdapter;
        this.sql = str;
    }

    @Override // BriveVo.DataSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                ActionModeCallback shelterAdapter = this.database;
                String str = this.sql;
                SQLiteConnection openDatabase = shelterAdapter.open(str);
                CommonUtils.executeWithTransaction(openDatabase, "PRAGMA query_only = 1");
                return openDatabase;
            default:
                return this.database.open(this.sql);
        }
    }
}
