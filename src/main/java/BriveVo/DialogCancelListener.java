package BriveVo;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Mode 0 logs a cancel on the notification permission dialog; any other mode logs a cancel on the
 * town picker. As a cancel listener (mode 2) it closes the EEW screenshot viewer whose dialog was
 * cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final int mode;
    public final Context context;
    public final EewScreenshotViewer viewer;

    public DialogCancelListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
        this.viewer = null;
    }

    public DialogCancelListener(int mode, EewScreenshotViewer viewer) {
        this.mode = mode;
        this.context = viewer.activity;
        this.viewer = viewer;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (viewer != null) {
            viewer.dismiss();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                // Logging errors are swallowed so a dialog click never throws.
                try {
                    Analytics.logButtonPress("notification_perm_cancel", NewsFilter.describeScreen(context, "notification_alerts"));
                    return;
                } catch (Exception | Error unused) {
                    return;
                }
            default:
                try {
                    Analytics.logButtonPress("town_picker_cancel", NewsFilter.describeScreen(context, "location_picker"));
                    return;
                } catch (Exception | Error unused2) {
                    return;
                }
        }
    }
}
