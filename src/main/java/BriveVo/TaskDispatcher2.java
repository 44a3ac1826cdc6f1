/*
 * Puts eighteen numbered actions plus a default behind the single transform method, picked by the
 * kind fixed at construction. target and argument hold the values each action needs. Most kinds
 * take a SQLiteConnection and insert, update or query rows through Room statements. Others remove
 * a posted task, signal a channel when a file name matches, or resume a coroutine. Kind 16 scans
 * its query twice: fillTags and fillProgress fill per-id lists between the first scan and a
 * re-scan of the same statement after reset. Any Throwable raised inside transform leaves it
 * unwrapped through sneakyThrow.
 */
package BriveVo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import java.util.Map;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import kotlin.Unit;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

// Runs one of several small database or callback actions, chosen by kind.
public final class TaskDispatcher2
        implements ValueTransformer {
    /**
     * Selects the branch in transform. Any value outside 0 to 17 falls to the default insert.
     */
    public final int kind;

    /**
     * The first captured value: an owner holding an adapter or handler, a SQL string, a file, a
     * job, a work state or output Data, depending on kind.
     */
    public final Object target;

    /**
     * The second captured value, usually the row to write or the id or name to match.
     */
    public final Object argument;

    /**
     * target and argument must have the types the chosen kind casts them to (for kinds 9, 10, 13,
     * 14 and the default, target is the insert adapter of the row in argument). A mismatch only shows
     * up as a ClassCastException when transform runs.
     */
    public TaskDispatcher2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The meaning of input depends on kind: a SQLiteConnection for most kinds, a Throwable for 1, a
     * String for 5 and a WorkRecord for 6. The result is Unit.INSTANCE, null, a row list or a
     * change count.
     */
    @Override
    public final Object transform(Object input) {
        try {
            switch (this.kind) {
                case 0: {
                    LocalListQuery query = (LocalListQuery) this.target;
                    Object item = this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // getClass() serves as a null check, so a null connection throws
                    // NullPointerException before anything is inserted. The same pattern recurs in
                    // later kinds.
                    connection.getClass();
                    // Inserts the item through the query's cache adapter. This kind always returns
                    // Unit.
                    query.cache.insert(connection, item);
                    return Unit.INSTANCE;
                }
                case 1: {
                    HandlerHolder remover = (HandlerHolder) this.target;
                    TaskRunnable5 task = (TaskRunnable5) this.argument;
                    Throwable error = (Throwable) input;
                    // Cancels the queued task on the holder's handler, so it will not run if it
                    // has not started.
                    remover.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                }
                case 2: {
                    AppConfigManager manager = (AppConfigManager) this.target;
                    RecordEntity entity = (RecordEntity) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    ((ListCache) manager.itemsCache).insert(connection, entity);
                    return null;
                }
                case 3: {
                    AppConfigManager manager = (AppConfigManager) this.target;
                    SyncEntry ref = (SyncEntry) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    ((ListCache) manager.syncStateCache).insert(connection, ref);
                    return null;
                }
                case 4: {
                    AppConfigManager manager = (AppConfigManager) this.target;
                    ArrayList items = (ArrayList) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // The pins adapter is used only to bind values. The statement itself is
                    // prepared here, once, and reused for every item.
                    ListCache adapter = (ListCache) manager.pinsCache;
                    connection.getClass();
                    // OR REPLACE makes a row that clashes on a unique key overwrite the stored one
                    // instead of failing the insert.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `list_pins` (`bucket`,`slot`,`pk`,`sort_at_ms`,`show_from_ms`,`show_until_ms`,`expires_at_ms`,`visible`,`item_json`) VALUES (?,?,?,?,?,?,?,?,?)");
                    try {
                        int size = items.size();

                        for (int index = 0; index < size; index++) {
                            Object entry = items.get(index);
                            // Null entries are skipped. Each other entry is bound, stepped and
                            // then reset so the next entry can reuse the statement. For example,
                            // [a, null, b] writes two rows.
                            if (entry != null) {
                                adapter.bind(statement, entry);
                                statement.step();
                                statement.reset();
                            }
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            // On failure, the statement and the error go to
                            // ErrorNotifier.closeFinally and the same error propagates. The
                            // success path below passes null instead.
                            ErrorNotifier.closeFinally(statement, error);
                        }
                    }
                    ErrorNotifier.closeFinally(statement, null);
                    return null;
                }
                case 5: {
                    File file = (File) this.target;
                    SendChannel updates = (SendChannel) this.argument;
                    // Input is compared with the watched file's name, and any other name is
                    // ignored. The result is Unit whether or not a signal was sent.
                    if (CardUtils.nullSafeEquals((String) input, file.getName())) {
                        // trySend first; if that attempt reports a failure, a blocking send instead.
                        ChannelsKt.trySendBlocking(updates, Unit.INSTANCE);
                    }

                    return Unit.INSTANCE;
                }
                case 6: {
                    // Read as kotlinx: the other job is cancelled, then this coroutine completes
                    // with the record.
                    kotlinx.coroutines.Job holder = (kotlinx.coroutines.Job) this.target;
                    DeferredJob job = (DeferredJob) this.argument;
                    Object record = input;
                    holder.cancel(null);
                    job.resumeWith(record);
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Same insert shape as kind 2, through the NewsDao's cache adapter.
                    NewsDao component = (NewsDao) this.target;
                    ItemInfo info = (ItemInfo) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    ((ListCache) component.cache).insert(connection, info);
                    return null;
                }
                case 8: {
                    String sql = (String) this.target;
                    Collection values = (List) this.argument;
                    // The SQL arrives as target, so its placeholder count must match the number of
                    // values. Binding is 1-based, so values [a, null] bind text a at 1 and NULL at
                    // 2.
                    SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                    int bindIndex = 1;
                    try {
                        for (String value : (Collection<String>) values) {
                            if (value == null) {
                                statement.bindNull(bindIndex);
                            } else {
                                statement.bindText(bindIndex, value);
                            }

                            bindIndex++;
                        }

                        // Column positions are resolved by name once, before stepping. A column
                        // missing from the result set throws here.
                        int anchorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "anchor");
                        int isReadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_read");
                        int viewedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "viewed_at");
                        int resolvedUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resolved_url");
                        int resolvedImageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resolved_image_url");
                        int failCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fail_count");
                        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                        ArrayList list = new ArrayList<>();

                        // Builds one ItemInfo per row. Nullable columns become null, and integer
                        // columns are read as long and narrowed where the field is an int.
                        while (statement.step()) {
                            ItemInfo info = new ItemInfo();
                            if (statement.isNull(anchorColumn)) {
                                info.anchor = null;
                            } else {
                                info.anchor = statement.getText(anchorColumn);
                            }

                            info.isRead = (int) statement.getLong(isReadColumn);
                            if (statement.isNull(viewedAtColumn)) {
                                info.viewedAt = null;
                            } else {
                                info.viewedAt = statement.getLong(viewedAtColumn);
                            }

                            if (statement.isNull(resolvedUrlColumn)) {
                                info.resolvedUrl = null;
                            } else {
                                info.resolvedUrl = statement.getText(resolvedUrlColumn);
                            }

                            if (statement.isNull(resolvedImageUrlColumn)) {
                                info.resolvedImageUrl = null;
                            } else {
                                info.resolvedImageUrl = statement.getText(resolvedImageUrlColumn);
                            }

                            info.failCount = (int) statement.getLong(failCountColumn);
                            info.createdAt = statement.getLong(createdAtColumn);
                            list.add(info);
                        }

                        // Returns an empty list when no row matches. The finally block closes the
                        // statement even on this return.
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    // Kinds 9, 10, 13, 14 and the default run the same insert through the
                    // EntityInsertAdapter held as target, differing only in the row type.
                    EntityInsertAdapter adapter = (EntityInsertAdapter) this.target;
                    StoredRecord record = (StoredRecord) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    adapter.insert(connection, record);
                    return Unit.INSTANCE;
                }
                case 10: {
                    EntityInsertAdapter adapter = (EntityInsertAdapter) this.target;
                    Object alert = this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    adapter.insert(connection, alert);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ActionModeCallback callback = (ActionModeCallback) this.target;
                    SessionData data = (SessionData) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    // Unlike the other inserts, this returns whatever insertAndReturnId yields for
                    // the session row.
                    return ((ListCache) callback.delegate).insertAndReturnId(connection, data);
                }
                case 12: {
                    BottomSheetHelper helper = (BottomSheetHelper) this.target;
                    CachedValueRecord record = (CachedValueRecord) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    ((ListCache) helper.cache).insert(connection, record);
                    return null;
                }
                case 13: {
                    EntityInsertAdapter adapter = (EntityInsertAdapter) this.target;
                    Object response = this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    adapter.insert(connection, response);
                    return Unit.INSTANCE;
                }
                case 14: {
                    EntityInsertAdapter adapter = (EntityInsertAdapter) this.target;
                    NamedHandler namedHandler = (NamedHandler) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    adapter.insert(connection, namedHandler);
                    return Unit.INSTANCE;
                }
                case 15: {
                    WorkInfo.State state = (WorkInfo.State) this.target;
                    String id = (String) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // The result is the row count from getTotalChangedRows, read right after step
                    // so it reflects this update. An id with no workspec row gives 0.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        // The state is stored as its integer code from WorkTypeConverters.stateToInt.
                        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.step();
                        changes = SQLiteConnectionUtil.getTotalChangedRows(connection);
                    } finally {
                        statement.close();
                    }
                    return changes;
                }
                case 16: {
                    String name = (String) this.target;
                    WorkSpecDao_Impl dao = (WorkSpecDao_Impl) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // Selects the work specs registered under the given name through the workname
                    // table. The column order here fixes the numeric indexes read below, from 0
                    // (id) to 22 (stop_reason).
                    SQLiteStatement statement = connection.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        statement.bindText(1, name);
                        HashMap<String, ArrayList> tagsById = new HashMap<>();
                        HashMap<String, ArrayList> progressById = new HashMap<>();

                        // First pass collects the ids so that related rows can be loaded in bulk.
                        while (statement.step()) {
                            String tagKey = statement.getText(0);
                            // Every id gets an empty list in both maps. An id with no tags or
                            // progress therefore still maps to an empty list rather than null.
                            if (!tagsById.containsKey(tagKey)) {
                                tagsById.put(tagKey, new ArrayList<>());
                            }

                            String progressKey = statement.getText(0);
                            if (!progressById.containsKey(progressKey)) {
                                progressById.put(progressKey, new ArrayList<>());
                            }
                        }

                        // reset rewinds the statement so the second loop reads the same rows
                        // again. The name bound at index 1 stays in place.
                        statement.reset();
                        fillTags(connection, tagsById);
                        fillProgress(connection, progressById);
                        ArrayList list = new ArrayList<>();

                        while (statement.step()) {
                            String id = statement.getText(0);
                            WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                            byte[] outputBytes = statement.getBlob(2);
                            Data empty = Data.EMPTY;
                            // The stored output blob is decoded back into a Data object.
                            Data output = Data.fromByteArray(outputBytes);
                            int runAttemptCount = (int) statement.getLong(3);
                            int generation = (int) statement.getLong(4);
                            long initialDelay = statement.getLong(14);
                            long intervalDuration = statement.getLong(15);
                            long flexDuration = statement.getLong(16);
                            BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                            long backoffDelayDuration = statement.getLong(18);
                            long lastEnqueueTime = statement.getLong(19);
                            int periodCount = (int) statement.getLong(20);
                            long nextScheduleTimeOverride = statement.getLong(21);
                            int stopReason = (int) statement.getLong(22);
                            NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                            NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(6));
                            // Constraint flags are stored as integers, and any nonzero value means
                            // true.
                            boolean requiresCharging = (int) statement.getLong(7) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(8) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(9) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(10) != 0;
                            long triggerContentUpdateDelay = statement.getLong(11);
                            long triggerMaxContentDelay = statement.getLong(12);
                            Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                            // The constraint values go into the Constraints constructor in its own
                            // argument order, which differs from the column order.
                            Constraints constraints = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            Object tags = tagsById.get(statement.getText(0));
                            // getClass() throws if the id is missing, but the first pass put every
                            // returned id into both maps.
                            tags.getClass();
                            List tagList = (List) tags;
                            Object progress = progressById.get(statement.getText(0));
                            progress.getClass();
                            List progressList = (List) progress;
                            // Each row becomes one WorkInfoPojo carrying its tags and progress
                            // lists, in query order.
                            list.add(new WorkSpec.WorkInfoPojo(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason,
                                    tagList, progressList));
                        }

                        return list;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    Data data = (Data) this.target;
                    String id = (String) this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    // Writes the Data's byte form into the output column for the given id. No
                    // change count is returned.
                    SQLiteStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        Data empty = Data.EMPTY;
                        statement.bindBlob(1, Data.toByteArrayInternalV1(data));
                        statement.bindText(2, id);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    EntityInsertAdapter adapter = (EntityInsertAdapter) this.target;
                    Object payload = this.argument;
                    SQLiteConnection connection = (SQLiteConnection) input;
                    connection.getClass();
                    adapter.insert(connection, payload);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable without wrapping, so even checked exceptions escape
            // a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Fills each work id's list with its tags (worktag), as WorkSpecDao_Impl does for the relation. */
    private static void fillTags(SQLiteConnection connection, HashMap<String, ArrayList> byId) {
        // One statement is prepared for all ids, rebound per id and reset between them. An empty
        // map prepares and closes it without ever stepping.
        SQLiteStatement statement = connection.prepare("SELECT tag FROM worktag WHERE work_spec_id=?");
        try {
            for (Map.Entry<String, ArrayList> entry : byId.entrySet()) {
                statement.bindText(1, entry.getKey());
                while (statement.step()) entry.getValue().add(statement.getText(0));
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /** Fills each work id's list with its progress Data (workprogress). */
    private static void fillProgress(SQLiteConnection connection, HashMap<String, ArrayList> byId) {
        SQLiteStatement statement = connection.prepare("SELECT progress FROM workprogress WHERE work_spec_id=?");
        try {
            for (Map.Entry<String, ArrayList> entry : byId.entrySet()) {
                statement.bindText(1, entry.getKey());
                while (statement.step()) entry.getValue().add(Data.fromByteArray(statement.getBlob(0)));
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call site, lets any Throwable
     * be thrown without a throws clause. The declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
