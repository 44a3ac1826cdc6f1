/*
 * Handles the broadcast sent after the app is updated. It re-registers for push, decides whether
 * weather updates must be rescheduled here, and posts an upgrade notification. When goAsync
 * succeeds, a timeout task holding the pending result and a new AtomicBoolean is posted to run
 * after 20 seconds and is also wrapped into the registration callback. MIGRATION_STEP and the MIG1
 * flags in LocalSettings decide whether leftover old data leaves update scheduling to the
 * migration. The notification is skipped only when an unfinished migration, started by the same
 * version or by no recorded version, has already stored NC_APP_NOTIFICATION_UPGRADE.
 */
package com.drameto.TaiwanWeatherInformation.core.receiver;

import BriveVo.UpgradeMigration;
import BriveVo.ActionRunner;
import BriveVo.EewDataManager;
import BriveVo.WeatherNotificationManager;
import BriveVo.LegacyIdsReporter;
import BriveVo.AppInfo;
import BriveVo.PrefsXmlReader;
import BriveVo.Dispatcher2;
import BriveVo.TaskRunnable5;
import BriveVo.PushRegistration;
import BriveVo.ColorRes;
import BriveVo.LocalSettings;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnUpgradeBroadcastReceiver extends BroadcastReceiver {

    /**
     * This step is used when MIGRATION_STEP was never stored; 0 is below 1, so it counts as not
     * finished.
     */
    public static final int DEFAULT_STEP = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Objects.toString(intent);
        Context applicationContext = context.getApplicationContext();
        BroadcastReceiver.PendingResult pendingResult = null;
        boolean goAsyncFailed = false;
        try {
            // goAsync keeps the broadcast open after onReceive returns, until the pending result
            // is finished.
            pendingResult = goAsync();
        } catch (Exception | Error e) {
            goAsyncFailed = true;
            try {
                // Without a pending result, registration still runs, but with no callback.
                PushRegistration.register(applicationContext, null);
            } catch (Exception | Error ignored) {
            }
        }

        if (!goAsyncFailed) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);

            TaskRunnable5 concurrentTimeoutNoteTaker = new TaskRunnable5(atomicBoolean, 28,  pendingResult);
            long timeoutMillis = 20000L;
            Dispatcher2.postDelayed(concurrentTimeoutNoteTaker, timeoutMillis);
            // The callback wraps the same timeout task, so both the delayed post and the
            // registration callback lead to it.
            ActionRunner safeBroadcastCallback = new ActionRunner(1, concurrentTimeoutNoteTaker);

            try {
                PushRegistration.register(applicationContext, safeBroadcastCallback);
            } catch (Exception | Error e) {
                // If registration throws, the callback is invoked at once with false, false
                // instead of waiting for a call that will not come.
                safeBroadcastCallback.execute(false, false);
            }
        }
        UpgradeMigration.prepare(applicationContext);
        boolean runMigrationSafety = false;
        try {
            Context context2 = applicationContext.getApplicationContext();
            LocalSettings cashierPersistentState = LocalSettings.getInstance(context2);
            // A step of 1 or higher means the migration has finished, and neither block below does
            // anything.
            long olderPendingAction = LocalSettings.getInt("MIGRATION_STEP", DEFAULT_STEP);
            boolean upgradeInProgress = olderPendingAction < 1;
            if (upgradeInProgress) {
                boolean mig1Done = LocalSettings.getBool("MIG1_SETTINGS_DONE");

                boolean mig1Skipped = false;
                // The location flag is read only after the settings flag is set; the work counts
                // as done only when both are true.
                if (mig1Done) {
                    mig1Skipped = LocalSettings.getBool("MIG1_LOCATION_DONE");
                }
                boolean domainLogicAlreadyCompleted = mig1Done && mig1Skipped;

                if (!domainLogicAlreadyCompleted) {
                    File paperDbFile = new File(context2.getFilesDir(), "io.paperdb");

                    // start is called before the old-data checks and whatever they find.
                    UpgradeMigration.start(context2);

                    File prefsDir = new File(context2.getDataDir(), "shared_prefs");

                    File dbFile = context2.getDatabasePath("town_favorite.db");

                    // Old data still on disk: leave the update scheduling to the migration
                    boolean migrationNeeded = paperDbFile.exists()
                            || PrefsXmlReader.resolve(new File(prefsDir, "my_preferences")) != null
                            || dbFile.exists();

                    // If there is no old paper store, no preference file and no database, updates
                    // are scheduled below instead.
                    if (migrationNeeded) {
                        runMigrationSafety = true;
                    }
                }
            }
        } catch (Exception | Error ignored) {
        }
        // Updates are scheduled when the migration is done, when no old data exists, or when the
        // check threw.
        if (!runMigrationSafety) {
            WeatherNotificationManager.getInstance(context).scheduleUpdates();
        }

        boolean notificationAlreadyShown = false;
        try {
            Context context2 = applicationContext.getApplicationContext();
            LocalSettings cashierPersistentState = LocalSettings.getInstance(context2);
            long migrationStep = LocalSettings.getInt("MIGRATION_STEP", DEFAULT_STEP);
            boolean upgradeInProgress = migrationStep < 1;
            if (upgradeInProgress) {
                boolean versionMatches = false;
                long storedAppVersion = LocalSettings.getLong("MIG1_STARTED_VERSION");
                // A stored version of 0 means no version was recorded.
                boolean storedAppVersionExists = storedAppVersion != 0L;
                if (storedAppVersionExists) {
                    long currentAppVersion = LegacyIdsReporter.getVersionCode(context2);
                    versionMatches = storedAppVersion == currentAppVersion;
                }

                // For example, stored 0, or stored 57 with current 57, leads to the flag check;
                // stored 56 with current 57 skips the check, so the notification is shown again.
                boolean versionUnknownOrCurrent = storedAppVersion == 0 || versionMatches;
                if (versionUnknownOrCurrent) {
                    SharedPreferences storage = UpgradeMigration.getPreferences(context2);
                    notificationAlreadyShown = storage.contains("NC_APP_NOTIFICATION_UPGRADE");
                }

            }
        } catch (Exception | Error ignored) {
        }
        // The notification is shown after a finished migration, when the versions differ, when the
        // flag is absent, or when reading the settings threw.
        if (!notificationAlreadyShown) {
            int i2 = AppInfo.getVersionCode(context);
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            String appName;
            try {
                applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (applicationInfo != null) {
                appName = (String) pm.getApplicationLabel(applicationInfo);
            } else {
                appName = null;
            }

            String bvStr = AppInfo.getVersionName(context);

            Intent collapsePermissionsActivityIntent = new Intent(context, MainActivity.class);
            collapsePermissionsActivityIntent.putExtra("kny_notification_type", "app_upgrade");

            // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with request
            // code 1000; recent Android versions require a mutability flag such as FLAG_IMMUTABLE.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent pendingIntentObj = PendingIntent.getActivity(context, 1000, collapsePermissionsActivityIntent, flags);

            int notifId = 1000;
            // If the label lookup failed, appName is null and the title starts with the text
            // "null".
            String title = appName + " 更新:V" + bvStr;
            String body = "請進來看看 App 新的更新";
            String channelId = "kny_silent_v1";
            int iconResId = android.R.drawable.ic_menu_rotate;
            int groupId = 12;

            EewDataManager factory = new EewDataManager(context, groupId);
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), ColorRes.app_icon);
            EewDataManager customBuilder = factory;
            customBuilder.showNotification(customBuilder.buildNotification(channelId, title, body, null, iconResId,
                    largeIcon, Color.BLACK, true, true, false, -1, pendingIntentObj), notifId);
        }
    }
}
