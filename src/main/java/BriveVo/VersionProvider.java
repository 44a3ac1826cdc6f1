package BriveVo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * What the messaging token request needs to know about the device: the installed Play services
 * version, and the sender id of a Firebase app.
 */
public final class VersionProvider {
    public final Context context;

    public VersionProvider(Context context) {
        this.context = context;
    }

    /** Version code of Google Play services, or 0 when it is not installed. */
    public int getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The GCM sender id of the app's options; without one, the project number inside an
     * application id of the form "1:<number>:android:<hash>", else the whole application id.
     */
    public static String getSenderId(FirebaseApp app) {
        FirebaseOptions options = app.getOptions();
        String senderId = options.getGcmSenderId();
        if (senderId != null) {
            return senderId;
        }
        String applicationId = options.getApplicationId();
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }
        String[] parts = applicationId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String projectNumber = parts[1];
        return projectNumber.isEmpty() ? null : projectNumber;
    }
}
