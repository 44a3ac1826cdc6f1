/*
 * Supplies a storage handle for one named store, picked by the type given at construction: a
 * DataStore preferences file or a SharedPreferences instance. The fields never change, so each
 * get() call resolves the same target again.
 */
package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider implements DataSupplier {
    public final int type;
    public final Context context;
    public final String name;

    public PreferencesProvider(int type, Context context, String name) {
        this.type = type;
        this.context = context;
        this.name = name;
    }

    // Type 0 resolves a DataStore file; any other type opens SharedPreferences.
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                Context context = this.context;
                context.getClass();
                String name = this.name;
                name.getClass();
                // The getClass() calls throw NullPointerException early on a null context or name;
                // name "settings" becomes file "settings.preferences_pb".
                return EmergencyHelper.dataStoreFile(context, name.concat(".preferences_pb"));
            default:
                SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.name, 0);
                sharedPreferences.getClass();
                return sharedPreferences;
        }
    }
}
