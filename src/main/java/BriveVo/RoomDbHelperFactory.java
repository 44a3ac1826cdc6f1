package BriveVo;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Open-helper factory of the disaster-prevention databases. Before the first open it copies the
 * facility database shipped in assets (databases/&lt;file name&gt;, picked by kind) to the
 * database path; without such an asset the database starts empty.
 */
public final class RoomDbHelperFactory implements SupportSQLiteOpenHelper.Factory {
    /** Database file per kind: 0 air-defence shelters, 1 cool points, 2 fire stations, 3 police, 4 shelters, 5 water. */
    public static final String[] DATABASE_NAMES = {
            "air_defense_shelters_room.db", "coolmap_room.db", "fire_stations_room.db",
            "police_stations_room.db", "evacuation_shelters_room.db", "water_dispensers_room.db"};

    public final Context context;
    public final int kind;

    public RoomDbHelperFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        copyAssetIfMissing();
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /** An existing database file is never replaced, so rows written on the device are kept. */
    public void copyAssetIfMissing() {
        String name = DATABASE_NAMES[kind];
        File target = context.getDatabasePath(name);
        if (target.exists()) {
            return;
        }
        InputStream in;
        try {
            in = context.getAssets().open("databases/" + name);
        } catch (IOException e) {
            // No prebuilt copy: Room creates the empty table.
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        try (InputStream input = in; OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            return;
        }
        // Renamed only once complete, so a half-written copy is never opened.
        temp.renameTo(target);
    }
}
