package BriveVo;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportItemActivity;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An earthquake report push posts the report notification, which opens the report. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeReportNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Hands the push file to the messaging service as FCM does, with its own message id (and changes). */
    @SuppressWarnings("unchecked")
    private List<Notification> push(String messageId, Consumer<JsonObject> change) throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/earthquake_report.json")), StandardCharsets.UTF_8), Map.class);
        JsonObject payload = JsonParser.parseString(data.get("payload")).getAsJsonObject();
        payload.addProperty("messageId", messageId);
        change.accept(payload);
        data.put("payload", payload.toString());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void reportPushPostsTheNotificationThatOpensTheReport() throws Exception {
        List<Notification> posted = push("report-push-1", p -> { });
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("地震報告", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        StringBuilder texts = new StringBuilder();
        for (String t : AppServer.texts(n.contentView.apply(app, null))) texts.append(t).append('\n');
        assertTrue(texts.toString(), texts.toString().contains("5.3"));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(EarthquakeReportItemActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("quake_report_json").contains("\"quake-2026-115091\""));
    }

    @Test
    public void reportNamedOnlyByIdIsLookedUpOnTheServer() throws Exception {
        // the push names the report instead of carrying it: the app finds it in the synced report list
        List<Notification> posted = push("report-push-2", p -> {
            p.remove("quakeReport");
            p.remove("contentText");
            p.addProperty("quakeReportId", "quake-2026-115000-1212");
        });
        assertEquals(1, posted.size());
        assertTrue(String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)).contains("宜蘭縣"));
    }

}
