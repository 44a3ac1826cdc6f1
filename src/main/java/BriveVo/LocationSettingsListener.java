package BriveVo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Take me to the settings" of the location permission dialog: opens the app's own settings page,
 * where the permission can be given.
 */
public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LocationSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A device without that page leaves the tap without effect.
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception ignored) {
        }
    }
}
