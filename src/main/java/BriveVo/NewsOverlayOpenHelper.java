package BriveVo;

import androidx.room.RoomDatabase;

/**
 * Creates, checks and opens the local_flags table of the news overlay database (version 4): per
 * news item (anchor) whether it was read and when, the resolved link and image, and failed loads.
 */
public final class NewsOverlayOpenHelper extends RoomDbOpenDelegate {
    public static final int VERSION = 4;
    public static final String[][] LOCAL_FLAGS = {
            {"local_flags", "anchor"},
            {"anchor", "TEXT", "1"}, {"is_read", "INTEGER", "1"}, {"viewed_at", "INTEGER", "0"},
            {"resolved_url", "TEXT", "0"}, {"resolved_image_url", "TEXT", "0"}, {"fail_count", "INTEGER", "1"},
            {"created_at", "INTEGER", "1"},
    };

    public NewsOverlayOpenHelper(RoomDatabase database) {
        super(database, VERSION, new String[][][] {LOCAL_FLAGS});
    }
}
