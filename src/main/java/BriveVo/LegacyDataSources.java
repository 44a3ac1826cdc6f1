package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.google.gson.Gson;

import net.grandcentrix.tray.AppPreferences;

import java.io.File;

import io.paperdb.Paper;

/**
 * Where UpgradeMigration finds the legacy app's data: its Paper store (prefsFile, flags and
 * identifiers such as KNY_UUID), its settings file (the "my_preferences" SharedPreferences the
 * legacy settings screens wrote), its favourites database (town_favorite.db), and its home town
 * (the manual town kept in its Tray preferences, read through cityIdSource). stamp counts the
 * failed reads: a step that saw it change while reading does not mark itself done, so it runs
 * again next time.
 */
public final class LegacyDataSources implements LegacyValueSource {
    public final Context context;
    public final File prefsFile;
    public final File settingsFile;
    public final File favoritesDb;
    public final LegacyValueSource cityIdSource;
    public volatile int stamp;

    public LegacyDataSources(Context context) {
        this.context = context.getApplicationContext();
        this.prefsFile = new File(this.context.getFilesDir(), "io.paperdb");
        this.settingsFile = new File(new File(this.context.getDataDir(), "shared_prefs"), "my_preferences");
        this.favoritesDb = this.context.getDatabasePath("town_favorite.db");
        this.cityIdSource = this;
    }

    /** A legacy Paper value as text; missing gives null, a failed read is recorded. */
    public final String readValue(String key) {
        Object value = readPaper(key);
        return value == null ? null : String.valueOf(value);
    }

    /** A legacy Paper flag; missing or not a boolean gives null, a failed read is recorded. */
    public final Boolean readFlag(String key) {
        Object value = readPaper(key);
        if (value instanceof Boolean) return (Boolean) value;
        if ("true".equals(value)) return Boolean.TRUE;
        if ("false".equals(value)) return Boolean.FALSE;
        return null;
    }

    public final void recordError(Throwable error) {
        stamp++;
        AppUtil.reportSafely("UpgradeMigration：讀取舊版資料失敗", error);
    }

    /** The legacy home town's id (its manually chosen town), or null when it had none. */
    @Override
    public final String read() throws Exception {
        String json = new AppPreferences(context).getString("KNYMANUAL_LOCATION_TOWN_INFO_ITEM", null);
        if (json == null || json.isEmpty()) return null;
        TownInfo town = new Gson().fromJson(json, TownInfo.class);
        return town == null ? null : town.townId;
    }

    private Object readPaper(String key) {
        // Nothing to read without the legacy store; Paper would only create an empty one.
        if (!prefsFile.exists()) return null;
        try {
            Paper.init(context);
            return Paper.book().read(key, null);
        } catch (Exception | Error e) {
            recordError(e);
            return null;
        }
    }
}
