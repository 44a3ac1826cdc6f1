package com.drameto.TaiwanWeatherInformation.fcm;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import BriveVo.SettingsStore;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Command and heart-beat pushes, as FCM hands them over, start the work the server asks for and report how it went. */
@RunWith(RobolectricTestRunner.class)
public class ServerCommandTest {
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

    private void push(String payloadJson) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(Collections.singletonMap("payload", payloadJson)).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshAllQueuesTheContentSync() throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/command.json")), StandardCharsets.UTF_8), Map.class);
        push(data.get("payload"));
        assertEquals(1, work("kny_app_manifest_now").size());
    }

    @Test
    public void refreshAppConfigFetchesTheConfig() throws Exception {
        SettingsStore store = SettingsStore.getInstance(app, "_APP_CONFIG");
        push("{\"version\":20260920,\"messageId\":\"cmd-57-2\",\"type\":\"command\",\"data\":\"refresh_app_config\"}");
        AppServer.await(() -> store.getLong("savedAt", 0L) > 0);
        assertTrue(store.getLong("savedAt", 0L) > 0);
    }

    @Test
    public void heartBeatQueuesACheckin() throws Exception {
        push("{\"version\":20260920,\"messageId\":\"hb-57-3\",\"type\":\"heart-beat\"}");
        assertEquals(1, work("userlog_checkin").size());
    }

    @Test
    public void maintenanceAndLogCommandsQueueTheirWorkers() throws Exception {
        push("{\"version\":20260920,\"messageId\":\"cmd-57-5\",\"type\":\"command\",\"data\":\"clear_content\"}");
        assertEquals(1, work("kny_remote_clear_content").size());
        push("{\"version\":20260920,\"messageId\":\"cmd-57-6\",\"type\":\"command\","
                + "\"data\":\"{\\\"cmd\\\":\\\"upload_log\\\",\\\"requestId\\\":\\\"ulr-0a1b2c3d\\\",\\\"days\\\":2}\"}");
        assertEquals(1, work("userlog_upload_ulr-0a1b2c3d").size());
    }

    @Test
    public void commandOutcomeIsReportedToTheServer() throws Exception {
        push("{\"version\":20260920,\"messageId\":\"cmd-57-7\",\"type\":\"command\",\"data\":\"refresh_all\","
                + "\"report\":{\"rate\":1,\"events\":[\"received\",\"done\"],\"spreadSec\":1}}");
        AppServer.await(() -> receipts().contains("\"done\""));
        String receipts = receipts();
        assertTrue(receipts, receipts.contains("cmd-57-7") && receipts.contains("\"result\":\"queued\""));
    }

    private String receipts() {
        StringBuilder sb = new StringBuilder();
        for (server.ApiStandInServer.Posted p : server.server.posted("/v1/device/messages/receipts")) sb.append(p.body);
        return sb.toString();
    }

    @Test
    public void oldCommandVersionIsIgnored() throws Exception {
        push("{\"version\":20240101,\"messageId\":\"cmd-57-4\",\"type\":\"command\",\"data\":\"refresh_all\"}");
        assertTrue(work("kny_app_manifest_now").isEmpty());
    }
}
