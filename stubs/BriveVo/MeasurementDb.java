// Stand-in for the Google Analytics for Firebase (measurement) internal local database helper (not rebuilt: the measurement SDK's internals are not served; only the members called).
package BriveVo;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The measurement service's database (raw_events and the other tables) and the service owning it. */
public final class MeasurementDb {
    public final ConfigProvider owner;
    public final SQLiteOpenHelper helper;

    public MeasurementDb(ConfigProvider owner, SQLiteOpenHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }

    public SQLiteDatabase openDatabase() {
        return this.helper.getWritableDatabase();
    }
}
