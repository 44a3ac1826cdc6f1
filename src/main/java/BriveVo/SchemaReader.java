package BriveVo;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Reads foreign keys and indices of a table through SQLite's PRAGMA statements
 * (used by AppUtils.readTableSchema).
 */
public final class SchemaReader {

    // All rows of a PRAGMA foreign_key_list cursor, ordered by key id and then position.
    public static List<ForeignKeyColumn> readForeignKeyColumns(SQLiteStatement stmt) {
        int idIndex = SQLiteStatementUtil.columnIndexOf(stmt, "id");
        int seqIndex = SQLiteStatementUtil.columnIndexOf(stmt, "seq");
        int fromIndex = SQLiteStatementUtil.columnIndexOf(stmt, "from");
        int toIndex = SQLiteStatementUtil.columnIndexOf(stmt, "to");
        List<ForeignKeyColumn> result = new ArrayList<>();
        while (stmt.step()) {
            result.add(new ForeignKeyColumn((int) stmt.getLong(idIndex), (int) stmt.getLong(seqIndex),
                    stmt.getText(fromIndex), stmt.getText(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    // The index's columns and sort orders in key order, or null when index_xinfo lacks a column.
    public static TableInfo.Index readIndex(SQLiteConnection connection, String name, boolean unique) throws Exception {
        try (SQLiteStatement stmt = connection.prepare("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqnoIndex = SQLiteStatementUtil.columnIndexOf(stmt, "seqno");
            int cidIndex = SQLiteStatementUtil.columnIndexOf(stmt, "cid");
            int nameIndex = SQLiteStatementUtil.columnIndexOf(stmt, "name");
            int descIndex = SQLiteStatementUtil.columnIndexOf(stmt, "desc");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (stmt.step()) {
                // A negative cid is the row id, which is not a real column.
                if ((int) stmt.getLong(cidIndex) < 0) continue;
                int seq = (int) stmt.getLong(seqnoIndex);
                columns.put(seq, stmt.getText(nameIndex));
                orders.put(seq, stmt.getLong(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        }
    }
}
