package com.drameto.TaiwanWeatherInformation.fcm;

import android.app.Application;

import BriveVo.PushRegistration;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;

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

/** A new FCM token is kept and registered with the server (device/register) once, as the launcher's start asks. */
@RunWith(RobolectricTestRunner.class)
public class PushRegisterTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newTokenIsRegisteredOnce() throws Exception {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-56");
        // the launcher: MainActivity's start asks FCM (FirebaseApp, as its provider starts it) and the server
        Robolectric.buildActivity(MainActivity.class).setup();
        AppServer.await(() -> !server.server.posted("/v1/device/register").isEmpty() && !PushRegistration.inProgress.get());
        List<ApiStandInServer.Posted> posted = server.server.posted("/v1/device/register");
        assertEquals(1, posted.size());
        assertTrue(posted.get(0).body, posted.get(0).body.contains("\"token\":\"fcm-token-56\""));
        // the server now holds this token: the next start sends nothing
        PushRegistration.register(app, null);
        AppServer.await(() -> false);
        assertEquals(1, server.server.posted("/v1/device/register").size());
    }
}
