/*
 * Wraps an Android SQLiteStatement as a SupportSQLiteProgram, passing it to the
 * SQLiteProgramStatement base and also keeping it in the statement field.
 */
package BriveVo;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class SqliteStatementAdapter extends SQLiteProgramStatement implements SupportSQLiteProgram {
    public final SQLiteStatement statement;

    public SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}
