package BriveVo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of a LocationFinder location-updates registration. A failed registration stops the
 * request; kind 2 (balanced power) then falls back to the high-accuracy request, kind 3 (the
 * high-accuracy request itself) reports that locating could not start. A successful one waits
 * for fixes through the finder's listener and timeout.
 */
public final class LocationTaskListener implements OnCompleteListener {
    public final LocationFinder finder;
    public final int kind;

    public LocationTaskListener(LocationFinder finder, int kind) {
        this.finder = finder;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            return;
        }
        this.finder.stopLocationUpdates();
        if (this.kind == 2) {
            this.finder.requestLocation();
        } else {
            Exception e = task.getException();
            this.finder.notifyError("定位服務啟動失敗: " + (e == null ? "" : e.getMessage()));
        }
    }
}
