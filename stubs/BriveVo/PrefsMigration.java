// Stand-in for androidx.datastore (Android artifact) internal SharedPreferencesMigration (not rebuilt: androidx.datastore:datastore-android with its SharedPreferencesMigration is not served; only the members used; without it no SharedPreferences are migrated).
package BriveVo;

import android.content.Context;

import java.util.Set;

public final class PrefsMigration {
    public final Context context;
    public final String sharedPreferencesName;
    public final Set keysToMigrate;
    public final KeyFilter shouldRunMigration;
    public final MigrationStep migrate;

    public PrefsMigration(Context context, String sharedPreferencesName, Set keysToMigrate, KeyFilter shouldRunMigration, MigrationStep migrate) {
        this.context = context;
        this.sharedPreferencesName = sharedPreferencesName;
        this.keysToMigrate = keysToMigrate;
        this.shouldRunMigration = shouldRunMigration;
        this.migrate = migrate;
    }
}
