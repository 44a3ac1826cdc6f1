/*
 * Runs one of two location-permission steps chosen by mode. Mode 0 records in the controller's
 * flag whether fine location is already granted, then launches the controller's permission
 * request. Any other mode shows a long toast asking the user to enable location permission in
 * system settings.
 */
package BriveVo;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

public final class LocationPermissionTask implements Runnable {
    public final int mode;
    public final ReloadController controller;

    public LocationPermissionTask(ReloadController locationPermissionManager, int mode) {
        this.mode = mode;
        this.controller = locationPermissionManager;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ReloadController locationPermissionManager = this.controller;
        switch (mode) {
            case 0:
                BaseActivity activity = (BaseActivity) locationPermissionManager.target;
                boolean granted = false;
                try {
                    // A failed permission check leaves granted false; the flag is stored before
                    // the request is launched.
                    granted = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
                } catch (Exception unused) {
                } catch (Error unused2) {
                }
                locationPermissionManager.flag = granted;
                ((ActivityResultLauncher) locationPermissionManager.extra).launch("android.permission.ACCESS_FINE_LOCATION", null);
                return;
            default:
                Toast.makeText((BaseActivity) locationPermissionManager.target, "請到系統設定開啟位置權限", 1).show();
                return;
        }
    }
}
