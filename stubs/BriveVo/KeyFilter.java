// Stand-in for androidx.datastore (Android artifact) internal shouldRunMigration check of a SharedPreferencesMigration (the keys it migrates) (not rebuilt: androidx.datastore:datastore-android with its SharedPreferencesMigration is not served; only the members used; without it no SharedPreferences are migrated).
package BriveVo;

import java.util.Set;

public final class KeyFilter {
    public final Set keys;
    public final Object owner;
    public final int kind;

    public KeyFilter(Set keys, Object owner, int kind) {
        this.keys = keys;
        this.owner = owner;
        this.kind = kind;
    }
}
