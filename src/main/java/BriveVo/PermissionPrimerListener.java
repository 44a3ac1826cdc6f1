/*
 * Handles one button of a notification-permission primer dialog: action 0 is the allow button and
 * any other value is the later button. Both paths dismiss the dialog and log a button press first.
 */
package BriveVo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;

public final class PermissionPrimerListener implements View.OnClickListener {
    public final int action;
    public final ActivityRef host;
    public final AlertDialog dialog;

    public PermissionPrimerListener(ActivityRef host, AlertDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AlertDialog dialog = this.dialog;
        ActivityRef host = this.host;

        switch (action) {
            case 0:
                dialog.dismiss();
                AnalyticsEvents.logButtonPress("perm_notify_primer_allow", "home");
                MainActivity activity = (MainActivity) host.activity;

                // Already granted (0 is PERMISSION_GRANTED), so the user is sent to notification
                // settings instead of being asked again.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    NotificationUtils.openNotificationSettings(activity);
                } else {
                    boolean showRationale = false;
                    try {
                        // A throw from the rationale check counts as false, so the request still
                        // launches.
                        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
                    } catch (Exception | Error e) {
                        // a failed rationale check counts as no rationale
                    }
                    // The rationale result is stored on the activity before townLoader launches
                    // the POST_NOTIFICATIONS request.
                    activity.locationPickerPending = showRationale;
                    activity.townLoader.launch("android.permission.POST_NOTIFICATIONS", null);
                }

                return;
            default:
                dialog.dismiss();
                AnalyticsEvents.logButtonPress("perm_notify_primer_later", "home");
                // The later button only sets hasTintMode on the host; no permission call is made.
                host.hasTintMode = true;
        }
    }
}
