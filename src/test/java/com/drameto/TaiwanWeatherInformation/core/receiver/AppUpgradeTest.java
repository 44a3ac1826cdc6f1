package com.drameto.TaiwanWeatherInformation.core.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;


import com.drameto.TaiwanWeatherInformation.AppServer;

import io.paperdb.Paper;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After an app update the system's MY_PACKAGE_REPLACED re-registers push and posts the upgrade notice. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeTest {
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

    @Test
    public void upgradeRegistersAndNotifies() throws Exception {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-59");
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        AppServer.await(() -> !server.server.posted("/v1/device/register").isEmpty());
        assertEquals(1, server.server.posted("/v1/device/register").size());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertTrue(String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)).contains("更新:V"));
    }

    @Test
    public void legacyIdsAreReportedAfterTheUpgrade() throws Exception {
        // the older version's Paper store holds its install id
        Paper.init(app);
        Paper.book().write("KNY_UUID", "6f1c2a40-legacy-59");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-59b");
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        AppServer.await(() -> !server.server.posted("/v1/device/legacy-ids").isEmpty());
        List<ApiStandInServer.Posted> ids = server.server.posted("/v1/device/legacy-ids");
        assertEquals(1, ids.size());
        assertTrue(ids.get(0).body, ids.get(0).body.contains("6f1c2a40-legacy-59"));
    }
}
