package BriveVo;

import androidx.room.RoomDatabase;

/**
 * Creates, checks and opens the weather_cache table of weather_cache.db: one JSON envelope per
 * cache key, with the time it was fetched.
 */
public final class WeatherCacheOpenHelper extends RoomDbOpenDelegate {
    public static final String[][] WEATHER_CACHE = {
            {"weather_cache", "cache_key"},
            {"cache_key", "TEXT", "1"}, {"envelope_json", "TEXT", "0"}, {"fetched_at", "INTEGER", "1"},
    };

    public WeatherCacheOpenHelper(RoomDatabase database) {
        super(database, 1, new String[][][] {WEATHER_CACHE});
    }
}
