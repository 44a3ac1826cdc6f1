package BriveVo;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapter of the app's Room DAOs, the statement and binding chosen by kind:
 * 1 weather_cache (a CachedValueRecord: key, envelope JSON, fetch time; an existing key is replaced),
 * 2 list_items (a RecordEntity; the item of the same bucket and pk is replaced),
 * 3 sync_state (a SyncEntry; the state of the same table is replaced),
 * 4 list_pins (a PinRow; the pin of the same bucket and slot is replaced),
 * 7 local_flags (an ItemInfo; the flags of the same anchor are replaced),
 * 8 town_favorite (a SessionData; id 0 lets SQLite pick the next id),
 * 9 eew_history (a DataStore; id 0 lets SQLite pick the next id).
 */
public final class ListCache extends EntityInsertAdapter<Object> {
    public final int kind;

    public ListCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `weather_cache` (`cache_key`,`envelope_json`,`fetched_at`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `list_items` (`bucket`,`pk`,`sort_time_ms`,`tw_day`,`priority`,`sort_at_ms`,`show_from_ms`,`show_until_ms`,`expires_at_ms`,`visible`,`content_sig`,`item_json`,`updated_at_sec`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `sync_state` (`table_name`,`last_applied_op_id`,`buckets`,`oldest_loaded`,`oldest_bucket`,`last_checked_at`) VALUES (?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `list_pins` (`bucket`,`slot`,`pk`,`sort_at_ms`,`show_from_ms`,`show_until_ms`,`expires_at_ms`,`visible`,`item_json`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `local_flags` (`anchor`,`is_read`,`viewed_at`,`resolved_url`,`resolved_image_url`,`fail_count`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `town_favorite` (`id`,`city_id`,`city_name`,`town_id`,`town_name`) VALUES (nullif(?, 0),?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `eew_history` (`id`,`identifier`,`msg_no`,`message_id`,`earthquake_time_ms`,"
                        + "`lat`,`lon`,`location`,`magnitude`,`depth`,`user_lat`,`user_lon`,`distance_km`,`intensity_scale`,"
                        + "`s_wave_arrival_time`,`p_wave_arrival_time`,`status`,`src`,`msg_type`,`references`,`root_message_id`,"
                        + "`received_time_ms`,`is_expired`,`epicenter_city_name`,`epicenter_town_name`,`epicenter_is_offshore`,"
                        + "`user_city_name`,`user_town_name`,`max_intensity`,`max_intensity_city_name`,`max_intensity_town_name`,"
                        + "`pga_adj`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalStateException("No insert statement for kind " + kind);
        }
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                CachedValueRecord record = (CachedValueRecord) entity;
                statement.bindText(1, record.key);
                bindText(statement, 2, record.value);
                statement.bindLong(3, record.timestamp);
                return;
            }
            case 2: {
                RecordEntity item = (RecordEntity) entity;
                bindText(statement, 1, item.table);
                bindText(statement, 2, item.id);
                statement.bindLong(3, item.updatedAt);
                statement.bindLong(4, item.updatedDay);
                statement.bindLong(5, item.sortKey);
                statement.bindLong(6, item.imageSeq);
                bindLong(statement, 7, item.brand);
                bindLong(statement, 8, item.eventMask);
                bindLong(statement, 9, item.sport);
                statement.bindLong(10, item.push ? 1L : 0L);
                bindText(statement, 11, item.hash);
                bindText(statement, 12, item.payload);
                statement.bindLong(13, item.sequence);
                return;
            }
            case 3: {
                SyncEntry state = (SyncEntry) entity;
                bindText(statement, 1, state.townId);
                bindText(statement, 2, state.status);
                bindText(statement, 3, state.idsJson);
                bindText(statement, 4, state.chunkUrl);
                bindText(statement, 5, state.lastChunkUrl);
                statement.bindLong(6, state.updatedAt);
                return;
            }
            case 4: {
                PinRow pin = (PinRow) entity;
                bindText(statement, 1, pin.bucket);
                statement.bindLong(2, pin.slot);
                bindText(statement, 3, pin.pk);
                statement.bindLong(4, pin.sortAtMs);
                bindLong(statement, 5, pin.showFromMs);
                bindLong(statement, 6, pin.showUntilMs);
                bindLong(statement, 7, pin.expiresAtMs);
                statement.bindLong(8, pin.visible ? 1L : 0L);
                bindText(statement, 9, pin.itemJson);
                return;
            }
            case 7: {
                ItemInfo flags = (ItemInfo) entity;
                bindText(statement, 1, flags.anchor);
                statement.bindLong(2, flags.isRead);
                bindLong(statement, 3, flags.viewedAt);
                bindText(statement, 4, flags.resolvedUrl);
                bindText(statement, 5, flags.resolvedImageUrl);
                statement.bindLong(6, flags.failCount);
                statement.bindLong(7, flags.createdAt);
                return;
            }
            case 8: {
                SessionData town = (SessionData) entity;
                statement.bindLong(1, town.id);
                bindText(statement, 2, town.cityId);
                bindText(statement, 3, town.cityName);
                bindText(statement, 4, town.townId);
                bindText(statement, 5, town.townName);
                return;
            }
            case 9:
                bindEewHistory(statement, (DataStore) entity);
                return;
            default:
                throw new IllegalStateException("No binding for kind " + kind);
        }
    }

    /** Binds the 32 eew_history columns in table order (also used by the update of DeletionAdapter). */
    public static void bindEewHistory(SQLiteStatement statement, DataStore row) {
        statement.bindLong(1, row.id);
        bindText(statement, 2, row.identifier);
        statement.bindLong(3, row.msgNo);
        bindText(statement, 4, row.messageId);
        statement.bindLong(5, row.earthquakeTimeMs);
        statement.bindDouble(6, row.lat);
        statement.bindDouble(7, row.lon);
        bindText(statement, 8, row.location);
        statement.bindDouble(9, row.magnitude);
        statement.bindDouble(10, row.depth);
        statement.bindDouble(11, row.userLat);
        statement.bindDouble(12, row.userLon);
        statement.bindDouble(13, row.distanceKm);
        statement.bindDouble(14, row.intensityScale);
        statement.bindDouble(15, row.sWaveArrivalTime);
        statement.bindDouble(16, row.pWaveArrivalTime);
        bindText(statement, 17, row.status);
        bindText(statement, 18, row.src);
        bindText(statement, 19, row.msgType);
        bindText(statement, 20, row.references);
        bindText(statement, 21, row.rootMessageId);
        statement.bindLong(22, row.receivedTimeMs);
        statement.bindLong(23, row.isExpired ? 1L : 0L);
        bindText(statement, 24, row.epicenterCityName);
        bindText(statement, 25, row.epicenterTownName);
        statement.bindLong(26, row.epicenterIsOffshore ? 1L : 0L);
        bindText(statement, 27, row.userCityName);
        bindText(statement, 28, row.userTownName);
        statement.bindDouble(29, row.maxIntensity);
        bindText(statement, 30, row.maxIntensityCityName);
        bindText(statement, 31, row.maxIntensityTownName);
        statement.bindDouble(32, row.pgaAdj);
    }

    /** Binds NULL for a missing value. */
    public static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    public static void bindLong(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
