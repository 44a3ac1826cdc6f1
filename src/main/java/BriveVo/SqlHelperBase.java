/*
 * Base SQLiteOpenHelper whose constructors map an empty file name to null, which the platform
 * treats as an in-memory database; the two-argument form fixes the version at 1.
 */
package BriveVo;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SqlHelperBase extends SQLiteOpenHelper {
    public SqlHelperBase(Context context, String filename) {
        super(context, true == filename.equals("") ? null : filename, null, 1);
    }

    public SqlHelperBase(int databseVer, Context context, String filename) {
        super(context, true == filename.equals("") ? null : filename, null, databseVer);
    }
}
