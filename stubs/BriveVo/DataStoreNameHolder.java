// Stand-in for androidx.datastore (Android artifact) internal holder of the name of a preferences DataStore (its preferencesDataStore delegate) (not rebuilt: androidx.datastore:datastore-android with its SharedPreferencesMigration is not served; only the members used; without it no SharedPreferences are migrated).
package BriveVo;

public final class DataStoreNameHolder {
    public final String name;

    public DataStoreNameHolder(String name) {
        this.name = name;
    }
}
