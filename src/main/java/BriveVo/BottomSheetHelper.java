package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase;

/**
 * DAO of weather_cache.db: the database its reads and deletes run on (through DBUtil with a
 * DatabaseTask) and the insert adapter that writes one CachedValueRecord, replacing the row of
 * the same cache key.
 */
public final class BottomSheetHelper {
    public final WeatherCacheDatabase database;
    public final ListCache cache;
    /**
     * The map-marker role the same name serves (maps-utils MarkerManager): each marker shown on the
     * map -> the MarkerCollection it belongs to, so clicks and drags reach that collection.
     */
    public final java.util.HashMap collectionsByMarker = new java.util.HashMap();

    public BottomSheetHelper(WeatherCacheDatabase database) {
        this.database = database;
        this.cache = new ListCache(1);
    }
}
