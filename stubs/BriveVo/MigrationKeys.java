// Stand-in for androidx.datastore (Android artifact) internal MIGRATE_ALL_KEYS (not rebuilt: androidx.datastore:datastore-android with its SharedPreferencesMigration is not served; only the members used; without it no SharedPreferences are migrated).
package BriveVo;

import java.util.LinkedHashSet;

public final class MigrationKeys {
    /** The empty key set, which means "migrate every key". */
    public static final LinkedHashSet KEYS = new LinkedHashSet();

    private MigrationKeys() {
    }
}
