// Stand-in for the client of a Google Play services API whose library is not served: the context, host activity, API, API options and client settings of one client (not rebuilt: that library is not served; only the members called; nothing is ever sent to the service).
package BriveVo;

import android.app.Activity;
import android.content.Context;

public final class StoreClientConfig {
    public final Context context;
    public final Activity activity;
    public final StoreSerializer api;
    public final StoreMigration options;
    public final StoreOptions settings;

    public StoreClientConfig(Context context, Activity activity, StoreSerializer api, StoreMigration options, StoreOptions settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
