/*
 * Handles a location-permission dialog button, with the action fixed by mode at construction
 * rather than by the button index passed in. Mode 0 logs a manual choice and fails the pending
 * LoadListener. Mode 1 logs and opens this app's details settings, showing a toast through
 * LocationPermissionTask mode 1 if that does not succeed. Other modes log a later choice and fail
 * the listener. The controller's target is used as the BaseActivity and its holder as the pending
 * LoadListener.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.Executors;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReloadController controller;

    public LocationPermissionDialogListener(ReloadController locationPermissionManager, int mode) {
        this.mode = mode;
        this.controller = locationPermissionManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        ReloadController locationPermissionManager = this.controller;
        switch (mode) {
            case 0:
                Analytics.logButtonPress("perm_location_primer_manual", NewsFilter.screenParams((BaseActivity) locationPermissionManager.target, "home"));
                LoadListener listener = (LoadListener) locationPermissionManager.holder;
                if (listener != null) {
                    listener.onFailure();
                    // Clearing holder after onFailure means the listener is notified only once,
                    // and a second click finds nothing to notify.
                    locationPermissionManager.holder = null;
                    return;
                }
                return;
            case 1:
                Context context = (BaseActivity) locationPermissionManager.target;
                // Analytics failures, Errors included, are swallowed so the settings screen still
                // opens.
                try {
                    Analytics.logButtonPress("location_perm_settings", NewsFilter.screenParams(context, "home"));
                } catch (Exception unused) {
                } catch (Error unused2) {
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // Executors.callable makes the launch return TRUE when startActivity completes, so
                // callOrDefault can tell success from its FALSE default.
                Runnable settingsTask = () -> context.startActivity(intent);
                // Fall back to a toast when the settings dialog could not be shown
                if (!(Boolean) AppUtil.callOrDefault("LocationPermissionManager.showGoToSettingsDialog",
                        Executors.callable(settingsTask, Boolean.TRUE), Boolean.FALSE)) {
                    AppUtil.runSafely(new LocationPermissionTask(locationPermissionManager, 1),
                            "LocationPermissionManager.showGoToSettingsDialog.toast");
                }
                return;
            default:
                try {
                    Analytics.logButtonPress("location_perm_settings_later", NewsFilter.screenParams((BaseActivity) locationPermissionManager.target, "home"));
                } catch (Exception unused3) {
                } catch (Error unused4) {
                }
                LoadListener listener2 = (LoadListener) locationPermissionManager.holder;
                if (listener2 != null) {
                    listener2.onFailure();
                    locationPermissionManager.holder = null;
                    return;
                }
                return;
        }
    }
}
