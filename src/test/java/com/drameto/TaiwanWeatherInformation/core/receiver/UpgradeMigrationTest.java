package com.drameto.TaiwanWeatherInformation.core.receiver;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import BriveVo.LocalSettings;
import BriveVo.UpgradeMigration;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The upgrade migration: while the older version's data is on disk the upgrade receiver leaves the
 * status-bar weather schedule to the migration, which sets it up once a step has committed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeMigrationTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        AppServer.startWorkManager(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean weatherScheduled() {
        try {
            // the periodic refresh is scheduled and the run queued next to it has finished
            List<WorkInfo> now = WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_notification_now").get();
            return !WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_notification_periodic").get().isEmpty()
                    && !now.isEmpty() && now.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void committedStepSchedulesTheStatusBarWeather() throws Exception {
        // the older version's Paper store is still on disk; an earlier run moved the home town and
        // the favourites, the settings are left
        Paper.init(app);
        Paper.book().write("KNY_UUID", "6f1c2a40-legacy-mig");
        UpgradeMigration.prepare(app);
        LocalSettings.setBool("MIG1_STARTED", true);
        LocalSettings.setBool("MIG1_LOCATION_DONE", true);
        LocalSettings.setBool("MIG1_FAVORITES_DONE", true);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-mig");
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        AppServer.await(() -> LocalSettings.getBool("MIG1_SETTINGS_DONE") && weatherScheduled());
        assertTrue(LocalSettings.getBool("MIG1_SETTINGS_DONE"));
        assertTrue(weatherScheduled());
    }
}
