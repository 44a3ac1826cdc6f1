// Stand-in for the Open-Measurement SDK internal observer of system settings (media volume) changes (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsChangeObserver extends ContentObserver {
    public final Context context;
    public final ForegroundCoordinator coordinator;

    public SettingsChangeObserver(Handler handler, Context context, ForegroundCoordinator coordinator) {
        super(handler);
        this.context = context;
        this.coordinator = coordinator;
    }
}
