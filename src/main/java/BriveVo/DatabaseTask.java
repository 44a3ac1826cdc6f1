/*
 * Each instance holds a task id and a string argument fixed at construction, and transform
 * switches on the id to run one operation against the receiver it is handed. Most branches prepare
 * a SQL statement on the connection, bind the argument as its single parameter, and step it. They
 * then map any rows into the app's entity objects or a list of them, and close the statement in a
 * finally block so it is released whether the step succeeds or throws. The longer row mappings sit
 * in private helpers, which transform calls for ids 8, 21, 23, 24, 26, 27 and 28. Any failure
 * leaves transform through sneakyThrow, so callers see the original exception object although
 * transform declares no checked exceptions.
 */
package BriveVo;
import androidx.work.BackoffPolicy;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import java.util.Set;
import kotlin.Unit;

/**
 * Runs one database statement or call per task id, with argument as its only input. The receiver
 * type depends on the id: a SQLiteConnection for most ids, a PreferenceEditor for 10, a WorkDatabase for
 * 17 and a String for 18.
 */
public final class DatabaseTask implements ValueTransformer {
    /**
     * Selects the branch in transform: values 0 through 28 each have their own case, and any other
     * value, including a negative one, falls to the default workspec update.
     */
    public final int taskId;
    /**
     * The one input of every branch: a bound SQL parameter in most cases, the value written in
     * case 10, the key handed to the DAO query in case 17 and the starting text in case 18. Some
     * branches bind a null value as SQL NULL, while others pass it straight to bindText.
     */
    public final String argument;

    /**
     * Stores the pair as given, with no range check; an id outside 0..28 is not rejected here and
     * later runs the default branch.
     */
    public DatabaseTask(String str, int i) {
        this.taskId = i;
        this.argument = str;
    }

    /**
     * Always selects task 10, whose branch casts the receiver to a PreferenceEditor; str becomes
     * the value that branch writes.
     */
    public DatabaseTask(ConfigStore configStore, String str) {
        this.taskId = 10;
        this.argument = str;
    }

    /**
     * Returns every name linked to the work spec id in argument, in the order the database yields
     * them; an id with no names gives an empty list rather than null.
     */
    private final Object queryWorkNames(Object receiver) throws Exception {
        String string = this.argument;
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        String sql = "SELECT name FROM workname WHERE work_spec_id=?";
        SQLiteStatement stmt = dbConnection.prepare(sql);
        try {
            // Parameter indexes are 1-based, so index 1 is the single ? in the query.
            stmt.bindText(1, string);
            ArrayList list = new ArrayList();
            // Each call to step advances one row and returns false after the last one, which ends
            // the loop; column 0 is name, the only selected column.
            while (stmt.step()) {
                list.add(stmt.getText(0));
            }
            return list;
        } finally {
            // Runs after the return value has been computed and also when binding or stepping
            // throws, so the prepared statement is closed on every path out of the try.
            stmt.close();
        }
    }

    /**
     * Looks up one eew_history row by message_id and maps all 32 of its columns into a DataStore,
     * returning null when nothing matches. With LIMIT 1, if several rows share the id, only the
     * first one SQLite yields is returned.
     */
    private final Object queryEewHistory(Object receiver) throws Exception {
        String sql = "SELECT * FROM eew_history WHERE message_id = ? LIMIT 1";
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        SQLiteStatement stmt = dbConnection.prepare(sql);
        String string = this.argument;
        try {
            // A null argument is bound as SQL NULL; since message_id = NULL is never true in SQL,
            // that lookup finds no row and the method returns null.
            if (string == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, string);
            }
            // Columns are resolved by name before stepping, so the mapping does not depend on the
            // column order that SELECT * produces; getColumnIndexOrThrow throws if the table lacks
            // any of these columns, and that exception leaves through the catch in transform.
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "identifier");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "msg_no");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "message_id");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "earthquake_time_ms");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lat");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lon");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "location");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "magnitude");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "depth");
            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_lat");
            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_lon");
            int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "distance_km");
            int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "intensity_scale");
            int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "s_wave_arrival_time");
            int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "p_wave_arrival_time");
            int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
            int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "src");
            int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "msg_type");
            int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "references");
            int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "root_message_id");
            int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "received_time_ms");
            int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_expired");
            int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epicenter_city_name");
            int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epicenter_town_name");
            int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epicenter_is_offshore");
            int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_city_name");
            int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_town_name");
            int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "max_intensity");
            int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "max_intensity_city_name");
            int columnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "max_intensity_town_name");
            int columnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pga_adj");
            // Stays null unless a row is found; null is the not-found result the caller receives.
            Object obj = null;
            if (stmt.step()) {
                DataStore dataStore = new DataStore();
                dataStore.id = stmt.getLong(columnIndex);
                if (stmt.isNull(columnIndex2)) {
                    dataStore.identifier = null;
                } else {
                    dataStore.identifier = stmt.getText(columnIndex2);
                }
                // msg_no is read as a 64-bit value and narrowed to int; the numeric columns here
                // are read without an isNull check, unlike the text columns.
                dataStore.msgNo = (int) stmt.getLong(columnIndex3);
                if (stmt.isNull(columnIndex4)) {
                    dataStore.messageId = null;
                } else {
                    dataStore.messageId = stmt.getText(columnIndex4);
                }
                dataStore.earthquakeTimeMs = stmt.getLong(columnIndex5);
                dataStore.lat = stmt.getDouble(columnIndex6);
                dataStore.lon = stmt.getDouble(columnIndex7);
                if (stmt.isNull(columnIndex8)) {
                    dataStore.location = null;
                } else {
                    dataStore.location = stmt.getText(columnIndex8);
                }
                dataStore.magnitude = stmt.getDouble(columnIndex9);
                dataStore.depth = stmt.getDouble(columnIndex10);
                dataStore.userLat = stmt.getDouble(columnIndex11);
                dataStore.userLon = stmt.getDouble(columnIndex12);
                dataStore.distanceKm = stmt.getDouble(columnIndex13);
                // intensity_scale is read as a double and narrowed to float, so any precision
                // beyond float is dropped; max_intensity below is handled the same way.
                dataStore.intensityScale = (float) stmt.getDouble(columnIndex14);
                dataStore.sWaveArrivalTime = stmt.getDouble(columnIndex15);
                dataStore.pWaveArrivalTime = stmt.getDouble(columnIndex16);
                if (stmt.isNull(columnIndex17)) {
                    dataStore.status = null;
                } else {
                    dataStore.status = stmt.getText(columnIndex17);
                }
                if (stmt.isNull(columnIndex18)) {
                    dataStore.src = null;
                } else {
                    dataStore.src = stmt.getText(columnIndex18);
                }
                if (stmt.isNull(columnIndex19)) {
                    dataStore.msgType = null;
                } else {
                    dataStore.msgType = stmt.getText(columnIndex19);
                }
                if (stmt.isNull(columnIndex20)) {
                    dataStore.references = null;
                } else {
                    dataStore.references = stmt.getText(columnIndex20);
                }
                if (stmt.isNull(columnIndex21)) {
                    dataStore.rootMessageId = null;
                } else {
                    dataStore.rootMessageId = stmt.getText(columnIndex21);
                }
                dataStore.receivedTimeMs = stmt.getLong(columnIndex22);
                // SQLite has no boolean type, so a nonzero integer such as 1 or 2 becomes true and
                // 0 becomes false. The long is cast to int before the test, so a value such as
                // 4294967296 (2^32) truncates to 0 and reads as false. epicenter_is_offshore below
                // follows the same rule.
                dataStore.isExpired = ((int) stmt.getLong(columnIndex23)) != 0;
                if (stmt.isNull(columnIndex24)) {
                    dataStore.epicenterCityName = null;
                } else {
                    dataStore.epicenterCityName = stmt.getText(columnIndex24);
                }
                if (stmt.isNull(columnIndex25)) {
                    dataStore.epicenterTownName = null;
                } else {
                    dataStore.epicenterTownName = stmt.getText(columnIndex25);
                }
                dataStore.epicenterIsOffshore = ((int) stmt.getLong(columnIndex26)) != 0;
                if (stmt.isNull(columnIndex27)) {
                    dataStore.userCityName = null;
                } else {
                    dataStore.userCityName = stmt.getText(columnIndex27);
                }
                if (stmt.isNull(columnIndex28)) {
                    dataStore.userTownName = null;
                } else {
                    dataStore.userTownName = stmt.getText(columnIndex28);
                }
                dataStore.maxIntensity = (float) stmt.getDouble(columnIndex29);
                if (stmt.isNull(columnIndex30)) {
                    dataStore.maxIntensityCityName = null;
                } else {
                    dataStore.maxIntensityCityName = stmt.getText(columnIndex30);
                }
                if (stmt.isNull(columnIndex31)) {
                    dataStore.maxIntensityTownName = null;
                } else {
                    dataStore.maxIntensityTownName = stmt.getText(columnIndex31);
                }
                dataStore.pgaAdj = stmt.getDouble(columnIndex32);
                obj = dataStore;
            }
            return obj;
        } finally {
            stmt.close();
        }
    }

    /**
     * Fetches the town_favorite row for the town id in argument and maps its five columns into a
     * SessionData, returning null when that town has no row.
     */
    private final Object queryTownFavorite(Object receiver) throws Exception {
        String string = this.argument;
        String sql = "SELECT * FROM town_favorite WHERE town_id = ? LIMIT 1";
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        SQLiteStatement stmt = dbConnection.prepare(sql);
        try {
            stmt.bindText(1, string);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "city_id");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "city_name");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "town_id");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "town_name");
            // null is the not-found result; with LIMIT 1 and a single step, at most one row is
            // mapped.
            Object obj = null;
            if (stmt.step()) {
                SessionData sessionData = new SessionData();
                // The 64-bit id column is narrowed to int for SessionData.
                sessionData.id = (int) stmt.getLong(columnIndex);
                if (stmt.isNull(columnIndex2)) {
                    sessionData.cityId = null;
                } else {
                    sessionData.cityId = stmt.getText(columnIndex2);
                }
                if (stmt.isNull(columnIndex3)) {
                    sessionData.cityName = null;
                } else {
                    sessionData.cityName = stmt.getText(columnIndex3);
                }
                if (stmt.isNull(columnIndex4)) {
                    sessionData.townId = null;
                } else {
                    sessionData.townId = stmt.getText(columnIndex4);
                }
                if (stmt.isNull(columnIndex5)) {
                    sessionData.townName = null;
                } else {
                    sessionData.townName = stmt.getText(columnIndex5);
                }
                obj = sessionData;
            }
            return obj;
        } finally {
            stmt.close();
        }
    }

    /**
     * Maps one workspec row to a WorkSpec, or returns null when the id is not found. The
     * integer codes for state, backoff policy, out-of-quota policy and network type go through
     * WorkTypeConverters; the blob columns become Data, a NetworkRequest and the trigger set.
     */
    private final Object queryWorkSpec(Object receiver) throws Exception {
        String queryRow = this.argument;
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        String sql = "SELECT * FROM workspec WHERE id=?";
        SQLiteStatement stmt = dbConnection.prepare(sql);
        Object obj = null;
        try {
            stmt.bindText(1, queryRow);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "state");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "worker_class_name");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "input_merger_class_name");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "input");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "output");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "initial_delay");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "interval_duration");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "flex_duration");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "run_attempt_count");
            int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "backoff_policy");
            int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "backoff_delay_duration");
            int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_enqueue_time");
            int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "minimum_retention_duration");
            int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "schedule_requested_at");
            int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "run_in_foreground");
            int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "out_of_quota_policy");
            int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "period_count");
            int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "generation");
            int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "next_schedule_time_override");
            int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "next_schedule_time_override_generation");
            int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "stop_reason");
            int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "trace_tag");
            int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "backoff_on_system_interruptions");
            int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "required_network_type");
            int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "required_network_request");
            int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requires_charging");
            int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requires_device_idle");
            int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requires_battery_not_low");
            int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "requires_storage_not_low");
            int columnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "trigger_content_update_delay");
            int columnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "trigger_max_content_delay");
            int columnIndex33 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_uri_triggers");
            // Only one step is taken, so at most the first matching row is mapped; with no match
            // obj stays null and null is returned.
            if (stmt.step()) {
                // id, worker_class_name and input_merger_class_name are read with getText and no
                // isNull check, unlike trace_tag below.
                String string = stmt.getText(columnIndex);
                // state is stored as an integer code and turned back into a WorkInfo.State by
                // WorkTypeConverters; the stored code must be one that converter accepts.
                WorkInfo.State state = WorkTypeConverters.intToState((int) stmt.getLong(columnIndex2));
                String string2 = stmt.getText(columnIndex3);
                String string3 = stmt.getText(columnIndex4);
                byte[] blob = stmt.getBlob(columnIndex5);
                Data empty = Data.EMPTY;
                // input and output are serialized Data blobs that Data.fromByteArray decodes back
                // into key-value Data.
                Data input = Data.fromByteArray(blob);
                Data output = Data.fromByteArray(stmt.getBlob(columnIndex6));
                long j = stmt.getLong(columnIndex7);
                long j2 = stmt.getLong(columnIndex8);
                long j3 = stmt.getLong(columnIndex9);
                int i = (int) stmt.getLong(columnIndex10);
                BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) stmt.getLong(columnIndex11));
                long j4 = stmt.getLong(columnIndex12);
                long j5 = stmt.getLong(columnIndex13);
                long j6 = stmt.getLong(columnIndex14);
                long j7 = stmt.getLong(columnIndex15);
                // run_in_foreground and the four requires_ columns below use the same rule:
                // nonzero becomes true and 0 becomes false.
                boolean z = ((int) stmt.getLong(columnIndex16)) != 0;
                OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) stmt.getLong(columnIndex17));
                int i2 = (int) stmt.getLong(columnIndex18);
                int i3 = (int) stmt.getLong(columnIndex19);
                long j8 = stmt.getLong(columnIndex20);
                int i4 = (int) stmt.getLong(columnIndex21);
                int i5 = (int) stmt.getLong(columnIndex22);
                // trace_tag may be NULL in the table, and in that case it stays null in the
                // WorkSpec.
                String string4 = stmt.isNull(columnIndex23) ? null : stmt.getText(columnIndex23);
                // backoff_on_system_interruptions keeps three states: NULL gives null, 0 gives
                // false, and any other value, for example 1, gives true.
                Integer valueOf = stmt.isNull(columnIndex24) ? null : Integer.valueOf((int) stmt.getLong(columnIndex24));
                Boolean backoffOnInterruptions = null;
                if (valueOf != null) {
                    backoffOnInterruptions = Boolean.valueOf(valueOf.intValue() != 0);
                }
                NetworkType networkType = WorkTypeConverters.intToNetworkType((int) stmt.getLong(columnIndex25));
                // required_network_request is a blob that WorkTypeConverters turns into a
                // NetworkRequestCompat.
                NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(stmt.getBlob(columnIndex26));
                boolean z2 = ((int) stmt.getLong(columnIndex27)) != 0;
                boolean z3 = ((int) stmt.getLong(columnIndex28)) != 0;
                boolean z4 = ((int) stmt.getLong(columnIndex29)) != 0;
                boolean z5 = ((int) stmt.getLong(columnIndex30)) != 0;
                long j9 = stmt.getLong(columnIndex31);
                long j10 = stmt.getLong(columnIndex32);
                // content_uri_triggers is a blob decoded into the set of content URI triggers that
                // the Constraints receive.
                Set triggers = WorkTypeConverters.byteArrayToSetOfTriggers(stmt.getBlob(columnIndex33));

                // Constraints takes positional arguments: network request, network type, then the
                // charging, device idle, battery not low and storage not low flags, then the
                // content update delay and the max content delay, and finally the trigger set.
                // Swapping two of the booleans or the two longs would still compile.
                Constraints constraints = new Constraints(networkRequest, networkType, z2, z3, z4, z5, j9, j10, triggers);
                // Arguments must follow the WorkSpec constructor order; swapping two values of
                // the same type, such as initial_delay and interval_duration, would still compile.
                // The served WorkManager's WorkSpec has no backoff-on-interruptions field, so that
                // flag is read but not passed on.
                obj = new WorkSpec(string, state, string2, string3, input, output, j, j2, j3, constraints, i, backoffPolicy, j4, j5, j6, j7, z, outOfQuotaPolicy, i2, i3, j8, i4, i5, string4);
            }
            return obj;
        } finally {
            stmt.close();
        }
    }

    /**
     * Reads only the state column for a work spec id and returns the matching WorkInfo.State, or
     * null when there is no such row or its state is NULL.
     */
    private final Object queryWorkState(Object receiver) throws Exception {
        String string = this.argument;
        String sql = "SELECT state FROM workspec WHERE id=?";
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        SQLiteStatement stmt = dbConnection.prepare(sql);
        try {
            stmt.bindText(1, string);
            Object obj = null;
            if (stmt.step()) {
                // Checking isNull before reading column 0 keeps a NULL state apart from the
                // integer code 0.
                Integer valueOf = stmt.isNull(0) ? null : Integer.valueOf((int) stmt.getLong(0));
                if (valueOf != null) {
                    obj = WorkTypeConverters.intToState(valueOf.intValue());
                }
            }
            return obj;
        } finally {
            stmt.close();
        }
    }

    /**
     * Returns the cached envelope_json text for a cache key, or null when the key has no row or
     * the stored value is NULL; the JSON is returned as raw text, without parsing.
     */
    private final Object queryWeatherEnvelope(Object receiver) throws Exception {
        String sql = "SELECT envelope_json FROM weather_cache WHERE cache_key = ?";
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        SQLiteStatement stmt = dbConnection.prepare(sql);
        String string = this.argument;
        try {
            if (string == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindText(1, string);
            }
            String string2 = null;
            // step must return true before column 0 can be read, and the && skips the isNull check
            // when there is no row.
            if (stmt.step() && !stmt.isNull(0)) {
                string2 = stmt.getText(0);
            }
            return string2;
        } finally {
            stmt.close();
        }
    }

    /**
     * Lists the ids of work specs that are linked to the name in argument through workname and
     * whose state is not 2, 3 or 5, returning an empty list when none qualify.
     */
    private final Object queryWorkIdsByName(Object receiver) throws Exception {
        String string = this.argument;
        SQLiteConnection dbConnection = (SQLiteConnection) receiver;
        // The IN subquery first resolves the name to work_spec_id values, and the outer query then
        // filters those ids by state.
        String sql = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)";
        SQLiteStatement stmt = dbConnection.prepare(sql);
        try {
            stmt.bindText(1, string);
            ArrayList list = new ArrayList();
            while (stmt.step()) {
                list.add(stmt.getText(0));
            }
            return list;
        } finally {
            stmt.close();
        }
    }

    /**
     * Each branch casts receiver to the type it needs, so passing the wrong type for an id throws
     * ClassCastException, which is rethrown unchanged. Results are boxed: Boolean for cases 2 and
     * 4, Integer for changed-row counts and for case 12, Long or null for case 16, lists for the
     * multi-row queries, and null or Unit for plain writes.
     */
    @Override
    public final Object transform(Object receiver) {
        try {
            // Copied to a local because case 18 reassigns it; the field is final, so repeated
            // calls always start from the argument given at construction.
            String argument = this.argument;
            switch (this.taskId) {
                case 0: {
                    // Rows come back ordered by ZIP3 and each becomes a BuildInfo; a city with no
                    // towns yields an empty list.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT * FROM TOWN WHERE CITY_ID = ? ORDER BY ZIP3");
                    try {
                        // A null argument is bound as SQL NULL, which no CITY_ID equals, so the
                        // result is an empty list.
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ID");
                        int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "CITY_ID");
                        int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "CITY_NAME");
                        int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "TOWN_ID");
                        int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "TOWN_NAME");
                        int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ZIP3");
                        int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "X");
                        int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "Y");
                        int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "PGA");
                        ArrayList list = new ArrayList();
                        while (stmt.step()) {
                            BuildInfo townData = new BuildInfo();
                            // the ID column is read but not stored
                            if (!stmt.isNull(columnIndex)) {
                                stmt.getLong(columnIndex);
                            }
                            if (stmt.isNull(columnIndex2)) {
                                townData.cityId = null;
                            } else {
                                townData.cityId = stmt.getText(columnIndex2);
                            }
                            if (stmt.isNull(columnIndex3)) {
                                townData.cityName = null;
                            } else {
                                townData.cityName = stmt.getText(columnIndex3);
                            }
                            if (stmt.isNull(columnIndex4)) {
                                townData.townId = null;
                            } else {
                                townData.townId = stmt.getText(columnIndex4);
                            }
                            if (stmt.isNull(columnIndex5)) {
                                townData.townName = null;
                            } else {
                                townData.townName = stmt.getText(columnIndex5);
                            }
                            if (stmt.isNull(columnIndex6)) {
                                townData.zip3 = null;
                            } else {
                                townData.zip3 = stmt.getText(columnIndex6);
                            }
                            // X, Y and PGA are narrowed from long to int and read without a null
                            // check.
                            townData.x = (int) stmt.getLong(columnIndex7);
                            townData.y = (int) stmt.getLong(columnIndex8);
                            townData.pga = (int) stmt.getLong(columnIndex9);
                            list.add(townData);
                        }
                        return list;
                    } finally {
                        stmt.close();
                    }
                }
                case 1: {
                    // Returns one NamedBytes per TOWN_AB row for the town, with TOWN_ID as the
                    // name and the VERTEX blob as the data; when a town has several rows, all of
                    // them are kept in step order.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT * FROM TOWN_AB WHERE TOWN_ID = ?");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "ID");
                        int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "TOWN_ID");
                        int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "VERTEX");
                        ArrayList list = new ArrayList();
                        while (stmt.step()) {
                            NamedBytes townBoundary = new NamedBytes();
                            // the ID column is read but not stored
                            if (!stmt.isNull(columnIndex)) {
                                stmt.getLong(columnIndex);
                            }
                            if (stmt.isNull(columnIndex2)) {
                                townBoundary.name = null;
                            } else {
                                townBoundary.name = stmt.getText(columnIndex2);
                            }
                            if (stmt.isNull(columnIndex3)) {
                                townBoundary.data = null;
                            } else {
                                townBoundary.data = stmt.getBlob(columnIndex3);
                            }
                            list.add(townBoundary);
                        }
                        return list;
                    } finally {
                        stmt.close();
                    }
                }
                case 2: {
                    // COUNT(*)>0 yields exactly one row holding 1 or 0: three dependent rows give
                    // 1 and the branch returns true, while none give 0 and false.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    boolean result;
                    try {
                        stmt.bindText(1, argument);
                        // The && stops before getLong if step returns false, so the column is only
                        // read when a row exists.
                        result = stmt.step() && (int) stmt.getLong(0) != 0;
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 3: {
                    // Returns the ids of work specs that list argument as a prerequisite, one per
                    // dependency row, or an empty list.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        stmt.bindText(1, argument);
                        ArrayList list = new ArrayList();
                        while (stmt.step()) {
                            list.add(stmt.getText(0));
                        }
                        return list;
                    } finally {
                        stmt.close();
                    }
                }
                case 4: {
                    // True only when the work spec has no prerequisite whose state is other than
                    // 2. With two prerequisites both in state 2, the count is 0, COUNT(*)=0 yields
                    // 1 and the result is true; if one of them is in another state, the count is 1
                    // and the result is false. A spec with no dependency rows also gives true.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    boolean result;
                    try {
                        stmt.bindText(1, argument);
                        result = stmt.step() && (int) stmt.getLong(0) != 0;
                    } finally {
                        stmt.close();
                    }
                    return result;
                }
                case 5: {
                    SQLiteConnection dbConnection = (SQLiteConnection) receiver;
                    // Deletes only the rows for this message id whose src is the fixed text list;
                    // rows for the same id from any other src are kept.
                    SQLiteStatement stmt = dbConnection.prepare("DELETE FROM eew_history WHERE message_id = ? AND src = ?");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        // The src value is the second parameter and is fixed here rather than
                        // taken from argument.
                        stmt.bindText(2, "list");
                        stmt.step();
                        // Read after step and before close, this reports how many rows the delete
                        // removed, for example 0 when no list row existed, and is returned boxed
                        // as an Integer.
                        return SQLiteConnectionUtil.getTotalChangedRows(dbConnection);
                    } finally {
                        stmt.close();
                    }
                }
                case 6: {
                    // Returns every row of an alert chain that shares root_message_id, highest
                    // msg_no first, mapped with the same column rules as the single-row
                    // eew_history lookup.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver)
                            .prepare("SELECT * FROM eew_history WHERE root_message_id = ? ORDER BY msg_no DESC");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "identifier");
                        int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "msg_no");
                        int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "message_id");
                        int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "earthquake_time_ms");
                        int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lat");
                        int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lon");
                        int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "location");
                        int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "magnitude");
                        int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "depth");
                        int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_lat");
                        int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_lon");
                        int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "distance_km");
                        int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "intensity_scale");
                        int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "s_wave_arrival_time");
                        int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "p_wave_arrival_time");
                        int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "status");
                        int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "src");
                        int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "msg_type");
                        int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "references");
                        int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "root_message_id");
                        int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "received_time_ms");
                        int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "is_expired");
                        int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epicenter_city_name");
                        int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epicenter_town_name");
                        int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "epicenter_is_offshore");
                        int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_city_name");
                        int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "user_town_name");
                        int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "max_intensity");
                        int columnIndex30 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "max_intensity_city_name");
                        int columnIndex31 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "max_intensity_town_name");
                        int columnIndex32 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "pga_adj");
                        ArrayList list = new ArrayList();
                        // Unlike the single-row lookup, all matching rows are stepped and
                        // collected; no match yields an empty list rather than null.
                        while (stmt.step()) {
                            DataStore dataStore = new DataStore();
                            dataStore.id = stmt.getLong(columnIndex);
                            if (stmt.isNull(columnIndex2)) {
                                dataStore.identifier = null;
                            } else {
                                dataStore.identifier = stmt.getText(columnIndex2);
                            }
                            dataStore.msgNo = (int) stmt.getLong(columnIndex3);
                            if (stmt.isNull(columnIndex4)) {
                                dataStore.messageId = null;
                            } else {
                                dataStore.messageId = stmt.getText(columnIndex4);
                            }
                            dataStore.earthquakeTimeMs = stmt.getLong(columnIndex5);
                            dataStore.lat = stmt.getDouble(columnIndex6);
                            dataStore.lon = stmt.getDouble(columnIndex7);
                            if (stmt.isNull(columnIndex8)) {
                                dataStore.location = null;
                            } else {
                                dataStore.location = stmt.getText(columnIndex8);
                            }
                            dataStore.magnitude = stmt.getDouble(columnIndex9);
                            dataStore.depth = stmt.getDouble(columnIndex10);
                            dataStore.userLat = stmt.getDouble(columnIndex11);
                            dataStore.userLon = stmt.getDouble(columnIndex12);
                            dataStore.distanceKm = stmt.getDouble(columnIndex13);
                            dataStore.intensityScale = (float) stmt.getDouble(columnIndex14);
                            dataStore.sWaveArrivalTime = stmt.getDouble(columnIndex15);
                            dataStore.pWaveArrivalTime = stmt.getDouble(columnIndex16);
                            if (stmt.isNull(columnIndex17)) {
                                dataStore.status = null;
                            } else {
                                dataStore.status = stmt.getText(columnIndex17);
                            }
                            if (stmt.isNull(columnIndex18)) {
                                dataStore.src = null;
                            } else {
                                dataStore.src = stmt.getText(columnIndex18);
                            }
                            if (stmt.isNull(columnIndex19)) {
                                dataStore.msgType = null;
                            } else {
                                dataStore.msgType = stmt.getText(columnIndex19);
                            }
                            if (stmt.isNull(columnIndex20)) {
                                dataStore.references = null;
                            } else {
                                dataStore.references = stmt.getText(columnIndex20);
                            }
                            if (stmt.isNull(columnIndex21)) {
                                dataStore.rootMessageId = null;
                            } else {
                                dataStore.rootMessageId = stmt.getText(columnIndex21);
                            }
                            dataStore.receivedTimeMs = stmt.getLong(columnIndex22);
                            dataStore.isExpired = ((int) stmt.getLong(columnIndex23)) != 0;
                            if (stmt.isNull(columnIndex24)) {
                                dataStore.epicenterCityName = null;
                            } else {
                                dataStore.epicenterCityName = stmt.getText(columnIndex24);
                            }
                            if (stmt.isNull(columnIndex25)) {
                                dataStore.epicenterTownName = null;
                            } else {
                                dataStore.epicenterTownName = stmt.getText(columnIndex25);
                            }
                            dataStore.epicenterIsOffshore = ((int) stmt.getLong(columnIndex26)) != 0;
                            if (stmt.isNull(columnIndex27)) {
                                dataStore.userCityName = null;
                            } else {
                                dataStore.userCityName = stmt.getText(columnIndex27);
                            }
                            if (stmt.isNull(columnIndex28)) {
                                dataStore.userTownName = null;
                            } else {
                                dataStore.userTownName = stmt.getText(columnIndex28);
                            }
                            dataStore.maxIntensity = (float) stmt.getDouble(columnIndex29);
                            if (stmt.isNull(columnIndex30)) {
                                dataStore.maxIntensityCityName = null;
                            } else {
                                dataStore.maxIntensityCityName = stmt.getText(columnIndex30);
                            }
                            if (stmt.isNull(columnIndex31)) {
                                dataStore.maxIntensityTownName = null;
                            } else {
                                dataStore.maxIntensityTownName = stmt.getText(columnIndex31);
                            }
                            dataStore.pgaAdj = stmt.getDouble(columnIndex32);
                            list.add(dataStore);
                        }
                        return list;
                    } finally {
                        stmt.close();
                    }
                }
                case 7: {
                    SQLiteConnection dbConnection = (SQLiteConnection) receiver;
                    // Deletes the whole chain by root_message_id and returns the count: a root
                    // with three stored rows returns 3, and a null argument binds NULL and returns
                    // 0.
                    SQLiteStatement stmt = dbConnection.prepare("DELETE FROM eew_history WHERE root_message_id = ?");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        stmt.step();
                        return SQLiteConnectionUtil.getTotalChangedRows(dbConnection);
                    } finally {
                        stmt.close();
                    }
                }
                case 8:
                    return queryEewHistory(receiver);
                case 9: {
                    // Marks the message expired. A message id with no row changes nothing, and the
                    // branch returns null in both cases, so the caller cannot tell them apart.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver)
                            .prepare("UPDATE eew_history SET is_expired = 1 WHERE message_id = ?");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 10: {
                    // Here the receiver is a PreferenceEditor, not a SQLiteConnection; the ConfigStore
                    // constructor always selects this task. The last-used date is set on the session
                    // before that date is taken out of its user-agent set.
                    PreferenceEditor session = (PreferenceEditor) receiver;
                    session.set(ConfigStore.lastEntryKey, argument);
                    ConfigStore.removeEntry(session, argument);
                    return null;
                }
                case 11: {
                    // Removes every list_items row in the bucket and returns null, whatever the
                    // number of rows removed.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("DELETE FROM list_items WHERE bucket = ?");
                    try {
                        stmt.bindText(1, argument);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 12: {
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT COUNT(*) FROM list_items WHERE bucket = ?");
                    try {
                        stmt.bindText(1, argument);
                        // COUNT(*) yields one row, read as a long and narrowed to int: four items
                        // return 4, and if step returned false the result would be 0.
                        return stmt.step() ? (int) stmt.getLong(0) : 0;
                    } finally {
                        stmt.close();
                    }
                }
                case 13: {
                    SQLiteConnection dbConnection = (SQLiteConnection) receiver;
                    // Returns how many list_pins rows were removed for the bucket, 0 when it had
                    // none.
                    SQLiteStatement stmt = dbConnection.prepare("DELETE FROM list_pins WHERE bucket = ?");
                    try {
                        stmt.bindText(1, argument);
                        stmt.step();
                        return SQLiteConnectionUtil.getTotalChangedRows(dbConnection);
                    } finally {
                        stmt.close();
                    }
                }
                case 14: {
                    // Maps at most one sync_state row to a SyncEntry; only the first row is
                    // stepped, and a table_name with no row returns null.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT * FROM sync_state WHERE table_name = ?");
                    SyncEntry syncState;
                    try {
                        stmt.bindText(1, argument);
                        // The lookups below set the field mapping: table_name goes to townId,
                        // last_applied_op_id to status, buckets to idsJson, oldest_loaded to
                        // chunkUrl, oldest_bucket to lastChunkUrl and last_checked_at to
                        // updatedAt.
                        int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "table_name");
                        int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_applied_op_id");
                        int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "buckets");
                        int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "oldest_loaded");
                        int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "oldest_bucket");
                        int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_checked_at");
                        if (stmt.step()) {
                            syncState = new SyncEntry();
                            if (stmt.isNull(columnIndex)) {
                                syncState.townId = null;
                            } else {
                                syncState.townId = stmt.getText(columnIndex);
                            }
                            if (stmt.isNull(columnIndex2)) {
                                syncState.status = null;
                            } else {
                                syncState.status = stmt.getText(columnIndex2);
                            }
                            if (stmt.isNull(columnIndex3)) {
                                syncState.idsJson = null;
                            } else {
                                syncState.idsJson = stmt.getText(columnIndex3);
                            }
                            if (stmt.isNull(columnIndex4)) {
                                syncState.chunkUrl = null;
                            } else {
                                syncState.chunkUrl = stmt.getText(columnIndex4);
                            }
                            if (stmt.isNull(columnIndex5)) {
                                syncState.lastChunkUrl = null;
                            } else {
                                syncState.lastChunkUrl = stmt.getText(columnIndex5);
                            }
                            // last_checked_at is read as a long with no null check, unlike the
                            // text columns above.
                            syncState.updatedAt = stmt.getLong(columnIndex6);
                        } else {
                            syncState = null;
                        }
                    } finally {
                        stmt.close();
                    }
                    return syncState;
                }
                case 15: {
                    // Increments fail_count in place; if no local_flags row has this anchor, the
                    // update touches nothing and no row is created.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver)
                            .prepare("UPDATE local_flags SET fail_count = fail_count + 1 WHERE anchor = ?");
                    try {
                        stmt.bindText(1, argument);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 16: {
                    // key is wrapped in backticks because KEY is an SQL keyword. The branch
                    // returns long_value as a Long, for example a stored 42 as Long 42, or null
                    // when the key is missing or its value is NULL.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        stmt.bindText(1, argument);
                        return stmt.step() && !stmt.isNull(0) ? Long.valueOf(stmt.getLong(0)) : null;
                    } finally {
                        stmt.close();
                    }
                }
                case 17: {
                    // Here the receiver is a WorkDatabase; the DAO query runs blocking through
                    // DBUtil, and its rows are turned into WorkInfo objects.
                    WorkDatabase database = (WorkDatabase) receiver;
                    // Gets the WorkSpec DAO from the database and casts it to its generated
                    // implementation for the dispatcher below.
                    WorkSpecDao_Impl dao = (WorkSpecDao_Impl) database.workSpecDao();
                    // performBlocking makes this thread wait for the query passed to it and hands
                    // back that query's result, which is cast to a List of WorkInfoPojo rows.
                    List rows = (List) DBUtil.performBlocking(database, true, true, new TaskDispatcher2(argument, 16, dao));
                    ArrayList list = null;
                    Iterable iterable = rows;
                    // A null result leaves list null, so the branch then returns null instead of
                    // an empty list.
                    if (iterable != null) {
                        list = new ArrayList(rows.size());
                        for (WorkSpec.WorkInfoPojo row : (Iterable<WorkSpec.WorkInfoPojo>) iterable) {
                            List progressList = row.getProgress();
                            WorkInfo.State state = row.getState();
                            // Only the first progress entry is used, and a row with no progress
                            // gets Data.EMPTY.
                            Data progress = !progressList.isEmpty() ? (Data) progressList.get(0) : Data.EMPTY;
                            // The stored id must be a UUID string; a malformed one makes
                            // fromString throw, which aborts the whole list.
                            UUID uuid = UUID.fromString(row.getId());
                            // The tags are copied into a new HashSet for each WorkInfo.
                            HashSet tags = new HashSet(row.getTags());
                            Data output = row.getOutput();
                            int runAttemptCount = row.getRunAttemptCount();
                            int generation = row.getGeneration();
                            Constraints constraints = row.getConstraints();
                            long initialDelay = row.getInitialDelay();
                            long intervalDuration = row.getIntervalDuration();
                            // A zero interval marks one-time work with no periodicity; an interval
                            // of 900000 ms gives a PeriodicityInfo of 900000 and the row's flex
                            // duration.
                            boolean isPeriodic = intervalDuration != 0L;
                            WorkInfo.PeriodicityInfo periodicity;
                            if (isPeriodic) {
                                periodicity = new WorkInfo.PeriodicityInfo(intervalDuration, row.getFlexDuration());
                            } else {
                                periodicity = null;
                            }
                            long nextRunTime;
                            // The next run time is computed only for ENQUEUED work. A
                            // runAttemptCount of 2 makes isBackedOff true, so the backoff policy
                            // and delay enter the calculation, while 0 leaves backoff out.
                            if (state == WorkInfo.State.ENQUEUED) {
                                boolean isBackedOff = state == WorkInfo.State.ENQUEUED && runAttemptCount > 0;
                                nextRunTime = WorkSpec.Companion.calculateNextRunTime(isBackedOff, runAttemptCount, row.getBackoffPolicy(),
                                        row.getBackoffDelayDuration(), row.getLastEnqueueTime(), row.getPeriodCount(), isPeriodic,
                                        initialDelay, row.getFlexDuration(), intervalDuration, row.getNextScheduleTimeOverride());
                            } else {
                                // Every other state gets Long.MAX_VALUE as its next run time.
                                nextRunTime = Long.MAX_VALUE;
                            }
                            // Each row becomes one WorkInfo, so the list keeps the size and order
                            // of the DAO result.
                            list.add(new WorkInfo(uuid, state, tags, output, progress, runAttemptCount, generation,
                                    constraints, initialDelay, periodicity, nextRunTime, row.getStopReason()));
                        }
                    }
                    return (List) list;
                }
                case 18: {
                    // Here the receiver is a String, and the branch returns a String built from it
                    // and argument.
                    String s = (String) receiver;
                    // an accepted piece replaces the text when it is at least as long; others are appended
                    if (!kotlin.text.StringsKt.isBlank(s)) {
                        // For example, with argument "abc", an s of "wxyz" returns "wxyz", while
                        // an s of "wx" returns "abc".
                        if (s.length() >= argument.length()) {
                            argument = s;
                        }
                    } else {
                        // A blank s such as two spaces is appended, so "abc" becomes "abc"
                        // followed by those spaces; argument must be non-null here, because length
                        // and concat are called on it.
                        argument = argument.concat(s);
                    }
                    return argument;
                }
                case 19: {
                    // Removes the SystemIdInfo rows for the work spec id in argument.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        stmt.bindText(1, argument);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    // Returns Unit.INSTANCE rather than null once the delete has run; case 25
                    // does the same.
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Removes the favorite for the town; a null argument binds SQL NULL, which
                    // matches no row, so nothing is removed.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("DELETE FROM town_favorite WHERE town_id = ?");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 21:
                    return queryTownFavorite(receiver);
                case 22: {
                    // Drops the cached envelope for the key; case 23 reads the value stored under
                    // the same key.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("DELETE FROM weather_cache WHERE cache_key = ?");
                    try {
                        if (argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, argument);
                        }
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return null;
                }
                case 23:
                    return queryWeatherEnvelope(receiver);
                case 24:
                    return queryWorkNames(receiver);
                case 25: {
                    // Removes the WorkProgress rows for the work spec id in argument.
                    SQLiteStatement stmt = ((SQLiteConnection) receiver).prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        stmt.bindText(1, argument);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 26:
                    return queryWorkSpec(receiver);
                case 27:
                    return queryWorkState(receiver);
                case 28:
                    return queryWorkIdsByName(receiver);
                default: {
                    // Reached for every taskId outside 0..28. One statement sets state to 5 and
                    // writes stop_reason; SQL evaluates the CASE against the row's old state, so a
                    // row in state 1 gets stop_reason 1 and any other row gets -256. Returns the
                    // changed-row count, which is 0 for an unknown id.
                    SQLiteConnection dbConnection = (SQLiteConnection) receiver;
                    SQLiteStatement stmt = dbConnection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    int changes;
                    try {
                        stmt.bindText(1, argument);
                        stmt.step();
                        changes = SQLiteConnectionUtil.getTotalChangedRows(dbConnection);
                    } finally {
                        stmt.close();
                    }
                    return changes;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including failed casts and SQLite errors, is rethrown as it is; the
            // throw keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail, and the original exception
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
