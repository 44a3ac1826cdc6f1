package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathernews.db.room.NewsOverlayDatabase;

/**
 * DAO of the news overlay database: the database its reads and updates run on (through DBUtil)
 * and the insert adapter that writes one ItemInfo (a local_flags row).
 */
public final class NewsDao {
    public final NewsOverlayDatabase database;
    public final ListCache cache;

    public NewsDao(NewsOverlayDatabase database) {
        this.database = database;
        this.cache = new ListCache(7);
    }
}
