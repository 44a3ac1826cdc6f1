/*
 * Forwards each SupportSQLiteProgram call unchanged to the wrapped SQLiteProgram, so binding and
 * closing follow the framework class's rules.
 */
package BriveVo;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Adapts SQLiteProgram to SupportSQLiteProgram. Indexes are SQLite bind positions, starting at 1.
 */
public class SQLiteProgramStatement implements SupportSQLiteProgram {

    public final SQLiteProgram program;

    public SQLiteProgramStatement(SQLiteProgram sQLiteProgram) {
        this.program = sQLiteProgram;
    }

    @Override
    public final void bindBlob(int i, byte[] bArr) {
        // SQLiteProgram rejects a null array with IllegalArgumentException; use bindNull to bind
        // NULL.
        this.program.bindBlob(i, bArr);
    }

    @Override
    public final void bindString(int i, String str) {
        // A null string is rejected the same way.
        this.program.bindString(i, str);
    }

    @Override
    public final void bindNull(int i) {
        this.program.bindNull(i);
    }

    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void bindDouble(int i, double d) {
        this.program.bindDouble(i, d);
    }

    @Override
    public final void clearBindings() {
        // After clearing, every parameter binds as NULL until set again.
        this.program.clearBindings();
    }

    @Override
    public final void bindLong(int i, long j) {
        this.program.bindLong(i, j);
    }
}
