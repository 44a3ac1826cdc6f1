/*
 * Finds the root_message_id of the most recently received eew_history row for one identifier
 * within a received-time window. It returns that id as a String, or null.
 */
package BriveVo;

public final class RootMessageQuery implements ValueTransformer {
    public final String identifier;
    public final long startMs;
    public final long endMs;

    public RootMessageQuery(long startMs, long endMs, String identifier) {
        this.identifier = identifier;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override // BriveVo.ValueTransformer
    public final Object transform(Object input) {
        try {
            androidx.sqlite.SQLiteConnection db = (androidx.sqlite.SQLiteConnection) input;
            // Both bounds are inclusive. The latest received_time_ms wins, and on a tie the higher
            // id wins.
            androidx.sqlite.SQLiteStatement statement = db.prepare("SELECT root_message_id FROM eew_history WHERE identifier = ? AND received_time_ms >= ? AND received_time_ms <= ? ORDER BY received_time_ms DESC, id DESC LIMIT 1");
            try {
                String str = this.identifier;
                // A null identifier binds SQL NULL, and identifier = NULL is never true, so such a
                // lookup finds no row and returns null.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, str);
                }
                statement.bindLong(2, this.startMs);
                statement.bindLong(3, this.endMs);
                // Null comes back both when no row matches and when the matching row's
                // root_message_id is NULL.
                if (!statement.step() || statement.isNull(0)) {
                    return null;
                }
                return statement.getText(0);
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception from the statement without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
