// Stand-in for the Mobile Ads SDK internal function run on its offline buffered ping database (not rebuilt: the SDK is not served; no ping is ever stored).
package BriveVo;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseFunction {
    void apply(SQLiteDatabase database);
}
