// Stand-in for the name a preferences DataStore's produceMigrations block captures (the block's class is not in the app's sources; only the member read): MultiFunction kind 4 makes the SharedPreferences migration of that name.
package BriveVo;

public final class DataStoreNameHolder {
    public final String name;

    public DataStoreNameHolder(String name) {
        this.name = name;
    }
}
