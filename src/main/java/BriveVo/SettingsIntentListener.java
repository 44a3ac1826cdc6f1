package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * A dialog button that opens a system settings screen for this app. Kind 3 (the main screen's
 * prompt after notifications were allowed): the "full-screen intent" switch (Android 14 and later),
 * or the app's details page where that screen cannot be opened.
 */
public final class SettingsIntentListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivityRef host;

    public SettingsIntentListener(int kind, ActivityRef host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.host.activity;
        if (context == null) {
            return;
        }
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        try {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, packageUri));
        } catch (Exception | Error e) {
            // Some devices lack the full-screen switch screen; the app details page is the fallback.
            try {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
            } catch (Exception | Error e2) {
                AppUtil.reportSafely("MainActivity：打不開全螢幕通知設定", e2);
            }
        }
    }
}
