package BriveVo;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Update adapter of the app's Room DAOs, chosen by kind:
 * 0 eew_history (a DataStore: every column of the row with the same id is overwritten).
 */
public final class DeletionAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public final int kind;

    public DeletionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `eew_history` SET `id` = ?,`identifier` = ?,`msg_no` = ?,`message_id` = ?,"
                        + "`earthquake_time_ms` = ?,`lat` = ?,`lon` = ?,`location` = ?,`magnitude` = ?,`depth` = ?,"
                        + "`user_lat` = ?,`user_lon` = ?,`distance_km` = ?,`intensity_scale` = ?,`s_wave_arrival_time` = ?,"
                        + "`p_wave_arrival_time` = ?,`status` = ?,`src` = ?,`msg_type` = ?,`references` = ?,"
                        + "`root_message_id` = ?,`received_time_ms` = ?,`is_expired` = ?,`epicenter_city_name` = ?,"
                        + "`epicenter_town_name` = ?,`epicenter_is_offshore` = ?,`user_city_name` = ?,`user_town_name` = ?,"
                        + "`max_intensity` = ?,`max_intensity_city_name` = ?,`max_intensity_town_name` = ?,`pga_adj` = ?"
                        + " WHERE `id` = ?";
            default:
                throw new IllegalStateException("No update statement for kind " + kind);
        }
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                DataStore row = (DataStore) entity;
                ListCache.bindEewHistory(statement, row);
                // The WHERE id follows the 32 columns.
                statement.bindLong(33, row.id);
                return;
            }
            default:
                throw new IllegalStateException("No binding for kind " + kind);
        }
    }
}
