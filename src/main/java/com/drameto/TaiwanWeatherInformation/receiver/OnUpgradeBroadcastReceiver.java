/*
 * Posts an app-update notification on every broadcast it receives, without checking the intent's
 * action. It reads the app label, version name and code, and builds a pending intent for
 * MainActivity. It then passes a title made from the label and version name, a fixed body, the app
 * icon bitmap and the pending intent to NotificationHelper, showing the result with the number
 * 1000.
 */
package com.drameto.TaiwanWeatherInformation.receiver;

import BriveVo.AppPrefs;
import BriveVo.NotificationHelper;
import BriveVo.DebugReportBuilder;
import BriveVo.AppInfo;
import BriveVo.ColorRes;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.util.Objects;

public class OnUpgradeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Objects.toString(context);
        Objects.toString(intent);
        AppPrefs.isWeatherNotificationEnabled();
        int i = AppInfo.loadState;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // If the package lookup fails, applicationInfo stays null and the label passed into
            // the title is null.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String applicationLabel = applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : null;
        String versionName = AppInfo.getVersionName(context);
        int versionCode = AppInfo.getVersionCode(context);
        Intent intent2 = new Intent(context, MainActivity.class);
        // Request code 0, with a different flag value from API 31 on.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent2, Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
        String title = DebugReportBuilder.concat(applicationLabel, " 更新:V", versionName);
        NotificationHelper notificationHelper = new NotificationHelper(context, 8);
        notificationHelper.show(notificationHelper.build("NC_APP_NOTIFICATION_UPGRADE", title, "請進來看看 App 新的更新", null, android.R.drawable.ic_menu_rotate, BitmapFactory.decodeResource(context.getResources(), ColorRes.app_icon), -16777216, true, true, false, 0, activity), 1000);
    }
}
