package BriveVo;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.drameto.TaiwanWeatherInformation.weathernews.db.room.NewsOverlayDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The news overlay store, one per process: the DAO of the news overlay database (local_flags,
 * one row per news item, keyed by its URL as anchor). It makes sure an item has its row before
 * the reader's flags (read, failed loads) are written, and reads the rows of the listed items.
 * Its reads and writes block, so it runs off the main thread.
 */
public final class CacheKeeper {
    public static final String DATABASE_NAME = "news_overlay_room.db";
    public static volatile CacheKeeper instance;

    public final NewsDao dao;

    public CacheKeeper(NewsDao dao) {
        this.dao = dao;
    }

    public static CacheKeeper getInstance(Context context) {
        if (instance != null) return instance;
        synchronized (CacheKeeper.class) {
            if (instance == null) {
                // The application context, so the singleton never holds an activity.
                RoomDatabase.Builder<NewsOverlayDatabase> builder = Room.databaseBuilder(
                        context.getApplicationContext(), NewsOverlayDatabase.class, DATABASE_NAME);
                // A version 3 file gains the missing local_flags columns and keeps its flags.
                builder.addMigrations(NewsOverlayDatabase.VERSION_RANGE);
                NewsOverlayDatabase database = builder.build();
                NewsOverlayDatabase.INSTANCE = database;
                instance = new CacheKeeper(database.getNewsDao());
            }
            return instance;
        }
    }

    /**
     * Creates the anchor's row, dated time, when it has none; a stored row keeps its flags. A
     * null anchor records nothing.
     */
    public final void put(String anchor, long time) {
        if (anchor == null) return;
        if (!loadRows(Collections.singletonList(anchor)).isEmpty()) return;
        ItemInfo info = new ItemInfo();
        info.anchor = anchor;
        info.createdAt = time;
        DBUtil.performBlocking(dao.database, false, true, new TaskDispatcher2(dao, 7, info));
    }

    /** The stored flags of the anchors that have a row, by anchor. */
    public final HashMap loadAll(List anchors) {
        HashMap result = new HashMap();
        for (Object row : loadRows(anchors)) {
            ItemInfo info = (ItemInfo) row;
            result.put(info.anchor, new NewsMetadata(info.resolvedUrl, info.resolvedImageUrl, info.isRead != 0));
        }
        return result;
    }

    /** The local_flags rows of the anchors; none for an empty list. */
    public final List loadRows(List anchors) {
        if (anchors == null || anchors.isEmpty()) return new ArrayList();
        StringBuilder sql = new StringBuilder("SELECT * FROM local_flags WHERE anchor IN (");
        for (int i = 0; i < anchors.size(); i++) {
            sql.append(i > 0 ? ",?" : "?");
        }
        sql.append(")");
        return (List) DBUtil.performBlocking(dao.database, true, false, new TaskDispatcher2(sql.toString(), 8, anchors));
    }
}
