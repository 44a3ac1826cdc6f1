/*
 * Dialog click handler whose mode is fixed by the constructor used. Mode 0 sends the user to the
 * system notification settings for this app and falls back step by step if a screen cannot open.
 * Any other mode opens a support web page.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class NotificationPermissionClickListener implements DialogInterface.OnClickListener {
    /**
     * Set to 0 by the Context-only constructor and to 1 by the owner constructor. onClick treats
     * every non-zero value as the support-page case.
     */
    public final int mode;
    public final Context context;

    public NotificationPermissionClickListener(Context context) {
        this.mode = 0;
        this.context = context;
    }


    public NotificationPermissionClickListener(SupportDialogOwner owner, Context context) {
        this.mode = 1;
        this.context = context;
    }

    /**
     * The button index i is ignored, so every dialog button triggers the same action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Context context = this.context;
        switch (i2) {
            case 0:
                try {
                    // A failure while logging is swallowed, so it can never stop the settings
                    // screen from opening.
                    AnalyticsEvents.log("notification_perm_settings", NewsFilter.channelState(context, "notification_alerts"));
                } catch (Exception | Error unused) {
                }
                try {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                    // context is not an Activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    return;
                } catch (Exception | Error unused2) {
                    // If the per-app notification screen cannot start, this tries the app details
                    // page. If that fails too, a long toast asks the user to enable notifications
                    // by hand.
                    try {
                        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                        intent2.addFlags(268435456);
                        context.startActivity(intent2);
                        return;
                    } catch (Exception | Error unused3) {
                        Toast.makeText(context, "打不開系統設定，請自己到「設定 → 應用程式」打開通知", 1).show();
                        return;
                    }
                }


            default:
                zzt.zzc();
                zzs.zzZ(context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }


    }

}
