package BriveVo;

import android.content.Context;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Writes what the news reader resolved for a news item into the news overlay (local_flags): the
 * item's row is created when missing (dated now), then its resolved link and, when one was found,
 * its resolved image are set.
 */
public final class NewsOverlayWriter {
    public final CacheKeeper overlay;

    public NewsOverlayWriter(CacheKeeper overlay) {
        this.overlay = overlay;
    }

    public static NewsOverlayWriter getInstance(Context context) {
        return new NewsOverlayWriter(CacheKeeper.getInstance(context));
    }

    /** A null anchor or resolved link records nothing; a null image leaves the stored one. */
    public final void record(long now, String anchor, String resolvedUrl, String imageUrl) {
        if (anchor == null || resolvedUrl == null) return;
        overlay.put(anchor, now);
        DBUtil.performBlocking(overlay.dao.database, false, true, update("resolved_url", resolvedUrl, anchor));
        if (imageUrl != null) {
            DBUtil.performBlocking(overlay.dao.database, false, true, update("resolved_image_url", imageUrl, anchor));
        }
    }

    /** Sets one text column of the anchor's row. */
    private static ValueTransformer update(String column, String value, String anchor) {
        return db -> {
            SQLiteStatement statement = ((SQLiteConnection) db).prepare("UPDATE local_flags SET " + column + " = ? WHERE anchor = ?");
            try {
                statement.bindText(1, value);
                statement.bindText(2, anchor);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        };
    }
}
