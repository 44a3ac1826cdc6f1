/*
 * transform runs one of five fixed operations, chosen by type and driven by a single long
 * argument. Type 0 deletes eew_history rows with received_time_ms below the argument, and type 3
 * deletes local_flags rows with created_at below it; both return the changed-row count. Type 1
 * stores the argument as a timestamp preference. Type 2 lists the alert items visible at that
 * time, and any other type loads WorkManager specs with last_enqueue_time at or after it. The
 * input must be a SQLiteConnection, or a PreferenceEditor for type 1, or the cast throws.
 */
package BriveVo;

import java.util.ArrayList;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

public final class WorkDbTask implements ValueTransformer {
    /**
     * Selects the operation: 0, 1, 2 and 3 each pick a case, and any other value runs the
     * work-spec query.
     */
    public final int type;
    /**
     * The single long argument. It is a cutoff for the deletes, a preference value for type 1, the
     * time compared with the show and expiry columns for type 2, and a lower bound on
     * last_enqueue_time for the default case.
     */
    public final long withArgs;

    public WorkDbTask(long value, int type) {
        this.type = type;
        this.withArgs = value;
    }

    @Override // BriveVo.ValueTransformer
    public final Object transform(Object input) {
        try {
            switch (this.type) {
                case 0: {
                    SQLiteConnection db = (SQLiteConnection) input;
                    // The comparison is strictly less than, so a row received exactly at the
                    // cutoff is kept. With a cutoff of 5000, a row at 4999 is deleted and a row at
                    // 5000 stays.
                    SQLiteStatement statement = db.prepare("DELETE FROM eew_history WHERE received_time_ms < ?");
                    try {
                        statement.bindLong(1, this.withArgs);
                        // A single step runs the DELETE. It yields no rows, so the boolean result
                        // is not needed.
                        statement.step();
                        // Returns the changed-row count that Room reports for this connection. It
                        // is read right after the DELETE so the count reflects that statement.
                        return SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        // Closing in finally frees the statement whether the step succeeds or
                        // throws.
                        statement.close();
                    }
                }
                // Here the input is a preference editor rather than a connection. The argument is
                // written under ConfigStore.TIMESTAMP_KEY and null is returned.
                case 1:
                    ((PreferenceEditor) input).set(ConfigStore.TIMESTAMP_KEY, this.withArgs);
                    return null;
                case 2: {
                    SQLiteConnection db = (SQLiteConnection) input;
                    // The argument is bound as one time to three window checks: show_from_ms at or
                    // before it, show_until_ms at or after it, and expires_at_ms strictly after
                    // it. A NULL in any of these columns leaves that side open. Only rows in the
                    // alert_items bucket with visible = 1 qualify. At time 1000, a row with
                    // show_from 900, no show_until and expires_at 1000 is dropped, because expiry
                    // must be later than 1000. Rows come newest sort_at_ms first, and pk breaks
                    // ties in ascending order.
                    SQLiteStatement statement = db.prepare("SELECT * FROM list_items WHERE bucket = ? AND (show_from_ms IS NULL OR show_from_ms <= ?) AND (show_until_ms IS NULL OR show_until_ms >= ?) AND (expires_at_ms IS NULL OR expires_at_ms > ?) AND visible = 1 ORDER BY sort_at_ms DESC, pk ASC");
                    try {
                        statement.bindText(1, "alert_items");
                        statement.bindLong(2, this.withArgs);
                        statement.bindLong(3, this.withArgs);
                        statement.bindLong(4, this.withArgs);
                        // Column positions are resolved once before stepping.
                        // getColumnIndexOrThrow throws if any of these names is missing, so a
                        // schema change surfaces here rather than as wrong data.
                        int bucketIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bucket");
                        int pkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pk");
                        int sortTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_time_ms");
                        int twDayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tw_day");
                        int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                        int sortAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort_at_ms");
                        int showFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_from_ms");
                        int showUntilIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_until_ms");
                        int expiresAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expires_at_ms");
                        int visibleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "visible");
                        int contentSigIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_sig");
                        int itemJsonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "item_json");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_sec");
                        ArrayList arrayList = new ArrayList();
                        // Each step() advances one row and returns false after the last one, which
                        // ends the loop.
                        while (statement.step()) {
                            RecordEntity alertItem = new RecordEntity();
                            // Nullable columns are checked with isNull first, so a SQL NULL
                            // becomes a Java null.
                            if (statement.isNull(bucketIndex)) {
                                alertItem.table = null;
                            } else {
                                alertItem.table = statement.getText(bucketIndex);
                            }
                            if (statement.isNull(pkIndex)) {
                                alertItem.id = null;
                            } else {
                                alertItem.id = statement.getText(pkIndex);
                            }
                            // These columns are read without a NULL check: sort_time_ms fills
                            // updatedAt, tw_day fills updatedDay, priority fills sortKey and
                            // sort_at_ms fills imageSeq.
                            alertItem.updatedAt = statement.getLong(sortTimeIndex);
                            alertItem.updatedDay = statement.getLong(twDayIndex);
                            // priority is narrowed from long to int, so a stored value beyond the
                            // int range would wrap.
                            alertItem.sortKey = (int) statement.getLong(priorityIndex);
                            alertItem.imageSeq = statement.getLong(sortAtIndex);
                            // show_from_ms, show_until_ms and expires_at_ms go to brand, eventMask
                            // and sport as boxed Longs, or null when the column is NULL.
                            if (statement.isNull(showFromIndex)) {
                                alertItem.brand = null;
                            } else {
                                alertItem.brand = Long.valueOf(statement.getLong(showFromIndex));
                            }
                            if (statement.isNull(showUntilIndex)) {
                                alertItem.eventMask = null;
                            } else {
                                alertItem.eventMask = Long.valueOf(statement.getLong(showUntilIndex));
                            }
                            if (statement.isNull(expiresAtIndex)) {
                                alertItem.sport = null;
                            } else {
                                alertItem.sport = Long.valueOf(statement.getLong(expiresAtIndex));
                            }
                            // Any non-zero value reads as true. Because the query keeps only
                            // visible = 1, every returned item has push set.
                            alertItem.push = ((int) statement.getLong(visibleIndex)) != 0;
                            if (statement.isNull(contentSigIndex)) {
                                alertItem.hash = null;
                            } else {
                                alertItem.hash = statement.getText(contentSigIndex);
                            }
                            if (statement.isNull(itemJsonIndex)) {
                                alertItem.payload = null;
                            } else {
                                alertItem.payload = statement.getText(itemJsonIndex);
                            }
                            alertItem.sequence = statement.getLong(updatedAtIndex);
                            arrayList.add(alertItem);
                        }
                        // An empty list, not null, comes back when no row matches.
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    SQLiteConnection db = (SQLiteConnection) input;
                    // Follows the same pattern as type 0, but for local_flags: rows with
                    // created_at below the argument are removed and the changed-row count is
                    // returned. A row at exactly the argument stays.
                    SQLiteStatement statement = db.prepare("DELETE FROM local_flags WHERE created_at < ?");
                    try {
                        statement.bindLong(1, this.withArgs);
                        statement.step();
                        return SQLiteConnectionUtil.getTotalChangedRows(db);
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    SQLiteConnection db = (SQLiteConnection) input;
                    // Dereferencing db makes a null input fail here with a NullPointerException
                    // before any SQL is prepared.
                    db.getClass();
                    // The bound is inclusive, so a spec enqueued exactly at the argument is
                    // returned. Ties in last_enqueue_time have no defined order, because only that
                    // column is sorted.
                    SQLiteStatement statement = db.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        statement.bindLong(1, this.withArgs);
                        // As in type 2, all indices are found before the loop, so each row is read
                        // by position only.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int workerClassIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int inputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "input");
                        int outputIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "output");
                        int initialDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_delay");
                        int intervalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interval_duration");
                        int flexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flex_duration");
                        int runAttemptIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int minRetentionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int foregroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period_count");
                        int generationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generation");
                        int overrideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int overrideGenerationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_reason");
                        int traceTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trace_tag");
                        int backoffInterruptIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        // The network constraint is rebuilt from two columns:
                        // required_network_request as a blob and required_network_type as an int
                        // code, both passed through WorkTypeConverters.
                        int networkTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_type");
                        int networkRequestIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "required_network_request");
                        // These four requirement flags and the two trigger delays feed the
                        // Constraints object, not the WorkSpec directly.
                        int chargingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_charging");
                        int idleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int batteryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int storageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int updateDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int maxDelayIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        // content_uri_triggers is a blob that WorkTypeConverters decodes into a
                        // set of triggers.
                        int triggersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement.step()) {
                            String id = statement.getText(idIndex);
                            // The arguments must follow the WorkSpec constructor order exactly.
                            // Integer flag columns become true when non-zero. Only trace_tag keeps
                            // NULL as null (the served WorkSpec has no backoff_on_system_interruptions).
                            arrayList2.add(new WorkSpec(id, WorkTypeConverters.intToState((int) statement.getLong(stateIndex)), statement.getText(workerClassIndex), statement.getText(inputMergerIndex), Data.fromByteArray(statement.getBlob(inputIndex)), Data.fromByteArray(statement.getBlob(outputIndex)), statement.getLong(initialDelayIndex), statement.getLong(intervalIndex), statement.getLong(flexIndex), new Constraints(WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(networkRequestIndex)), WorkTypeConverters.intToNetworkType((int) statement.getLong(networkTypeIndex)), ((int) statement.getLong(chargingIndex)) != 0, ((int) statement.getLong(idleIndex)) != 0, ((int) statement.getLong(batteryIndex)) != 0, ((int) statement.getLong(storageIndex)) != 0, statement.getLong(updateDelayIndex), statement.getLong(maxDelayIndex), WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(triggersIndex))), (int) statement.getLong(runAttemptIndex), WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(backoffPolicyIndex)), statement.getLong(backoffDelayIndex), statement.getLong(lastEnqueueIndex), statement.getLong(minRetentionIndex), statement.getLong(scheduleRequestedIndex), ((int) statement.getLong(foregroundIndex)) != 0, WorkTypeConverters.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaIndex)), (int) statement.getLong(periodCountIndex), (int) statement.getLong(generationIndex), statement.getLong(overrideIndex), (int) statement.getLong(overrideGenerationIndex), (int) statement.getLong(stopReasonIndex), statement.isNull(traceTagIndex) ? null : statement.getText(traceTagIndex)));
                        }
                        // Returns the specs newest first, or an empty list when none match.
                        return arrayList2;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow's RuntimeException return type lets this throw statement stand without a
            // throws clause. The original Throwable, checked or not, is what actually propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception from the statement without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original Throwable is thrown as
        // is, keeping its type and stack trace.
        throw (T) thrown;
    }
}
