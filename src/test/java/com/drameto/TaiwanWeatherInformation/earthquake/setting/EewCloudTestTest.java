package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import android.app.Application;
import android.os.Looper;

import BriveVo.LocalSettings;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud EEW test asks the server for a test push; the test push, handed over as FCM
 * does, marks the alert path as received on the screen and its receipt goes back to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EewCloudTestTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        // The install id, as the device registration creates it.
        LocalSettings.getOrCreateInstallId();
    }

    @After
    public void tearDown() {
        server.stop();
        // the stores outlive a test: no test pending
        LocalSettings.setLong("EEW_TEST_PENDING_AT", 0L);
        LocalSettings.setLong("LAST_EEW_TEST_MESSAGE_TIME", 0L);
    }

    @Test
    public void requestsATestPushAndSeesItArrive() throws Exception {
        EEWTestMessageActivity activity = Robolectric.buildActivity(EEWTestMessageActivity.class).setup().get();
        activity.buttonRequestEewTest.performClick();
        AppServer.await(() -> activity.tvResultAlert.getText().toString().contains("等待中"));
        ApiStandInServer.Posted apply = server.server.posted("/v1/device/eew/test/applications").get(0);
        assertTrue(apply.body.contains(LocalSettings.getOrCreateInstallId()));
        assertEquals("⏳ 等待中", activity.tvResultAlert.getText().toString());

        // The server's test push on the alert path carries the test's creation time.
        long createdAt = JsonParser.parseString(apply.answer).getAsJsonObject().get("createdAt").getAsLong();
        JsonObject payload = JsonParser.parseString("{\"version\":20260920,\"messageId\":\"eew-test-1\",\"channel\":\"eew\","
                + "\"type\":\"eew\",\"title\":\"地震速報測試\",\"cwaeew\":{\"version\":20260920,\"identifier\":\"EEW_TEST_1\","
                + "\"status\":\"Test\",\"msgNo\":1,\"epicenterLat\":23.9,\"epicenterLon\":121.6,\"magnitude\":5.0,\"depth\":10}}")
                .getAsJsonObject();
        JsonObject test = new JsonObject();
        test.addProperty("path", "alert");
        test.addProperty("createdAt", createdAt);
        payload.add("test", test);
        payload.getAsJsonObject("cwaeew").addProperty("originTime", System.currentTimeMillis());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(Collections.singletonMap("payload", payload.toString())).build());
        shadowOf(Looper.getMainLooper()).idle();

        activity.updateTestStatus();
        assertEquals("✅ 收到", activity.tvResultAlert.getText().toString());

        // The arrival goes back to the server as the test's receipt once its round is due (10 to 17 s on).
        for (int i = 0; i < 100 && server.server.posted("/v1/device/eew/test/receipts").isEmpty(); i++) Thread.sleep(200);
        String receipt = server.server.posted("/v1/device/eew/test/receipts").get(0).body;
        assertTrue(receipt, receipt.contains(LocalSettings.getOrCreateInstallId()) && receipt.contains("\"createdAt\":" + createdAt));
    }

    @Test
    public void aTestWhoseAlertNeverCameAdvisesTheUser() {
        // A test sent four minutes ago: past its three-minute deadline, only the general notice arrived.
        long sentAt = System.currentTimeMillis() - 240_000L;
        LocalSettings.setLong("EEW_TEST_PENDING_AT", sentAt);
        LocalSettings.setLong("EEW_TEST_PENDING_DEADLINE", sentAt + 180_000L);
        LocalSettings.setString("EEW_TEST_PENDING_PATHS", "alert,general");
        LocalSettings.setLong("LAST_EEW_TEST_MESSAGE_TIME", sentAt);
        LocalSettings.setLong("EEW_TEST_ARRIVED_GENERAL", sentAt);
        EEWTestMessageActivity activity = Robolectric.buildActivity(EEWTestMessageActivity.class).setup().get();
        assertEquals("❌ 沒收到", activity.tvResultAlert.getText().toString());
        assertEquals("✅ 收到", activity.tvResultGeneral.getText().toString());
        assertTrue(activity.tvResultAdvice.getText().toString().startsWith("這支手機收不到地震警報，但一般通知是正常的。"));
        // Within five minutes of the last test no new one can be asked for.
        assertEquals(android.view.View.GONE, activity.buttonRequestEewTest.getVisibility());
        assertTrue(activity.tvTestState.getText().toString().startsWith("⏳ 剛才在"));
    }
}
