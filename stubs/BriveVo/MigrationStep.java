// Stand-in for androidx.datastore (Android artifact) internal migrate step of a SharedPreferencesMigration (not rebuilt: androidx.datastore:datastore-android with its SharedPreferencesMigration is not served; only the members used; without it no SharedPreferences are migrated).
package BriveVo;

public final class MigrationStep {
    public final int kind;
    public final Object owner;

    public MigrationStep(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
