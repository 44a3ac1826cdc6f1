package BriveVo;

import androidx.room.RoomDatabase;

/**
 * DAO of the list-sync database (news, videos, quake and EEW lists): the database its queries run
 * on and the insert adapters of list_items, sync_state and list_pins, set by ListDatabase_Impl.
 */
public final class AppConfigManager {
    public RoomDatabase database;
    public ListCache itemsCache;
    public ListCache syncStateCache;
    public ListCache pinsCache;
}
