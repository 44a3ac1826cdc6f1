package com.drameto.TaiwanWeatherInformation.fcm;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.notification.NotificationClickRelayActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A disaster-warning push posts its notification; a tap opens its target through the relay. */
@RunWith(RobolectricTestRunner.class)
public class GeneralPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands the warning push to the messaging service, its payload changed by edit. */
    @SuppressWarnings("unchecked")
    private List<Notification> push(java.util.function.Consumer<JsonObject> edit) throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/warning.json")), StandardCharsets.UTF_8), Map.class);
        JsonObject payload = JsonParser.parseString(data.get("payload")).getAsJsonObject();
        edit.accept(payload);
        data.put("payload", payload.toString());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void warningPushOpensItsLinkThroughTheRelay() throws Exception {
        List<Notification> posted = push(payload -> { });
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("大雨特報", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // The link is not one of the app's screens, so the tap goes through the relay first.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationClickRelayActivity.class.getName(), tap.getComponent().getClassName());
        Activity relay = Robolectric.buildActivity(NotificationClickRelayActivity.class, tap).setup().get();
        Intent target = shadowOf(relay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("https://www.cwa.gov.tw/V8/C/P/Warning/W26.html", target.getDataString());
        assertEquals("disaster_warning", target.getStringExtra("kny_notification_type"));
        assertTrue(relay.isFinishing());
    }

    @Test
    public void aPushForPayingUsersSkipsAnUnpaidDevice() throws Exception {
        JsonObject premium = JsonParser.parseString("{\"isPremiumUser\":true}").getAsJsonObject();
        assertEquals(0, push(payload -> { payload.addProperty("messageId", "msg-premium"); payload.add("condition", premium); }).size());
        JsonObject free = JsonParser.parseString("{\"isPremiumUser\":false}").getAsJsonObject();
        assertEquals(1, push(payload -> { payload.addProperty("messageId", "msg-free"); payload.add("condition", free); }).size());
    }

    @Test
    public void theServerPicksTheNotificationStyle() throws Exception {
        JsonObject inbox = JsonParser.parseString("{\"style\":\"inbox\",\"inboxLines\":[\"臺北市 大雨\",\"新北市 大雨\"]}").getAsJsonObject();
        Notification n = push(payload -> { payload.addProperty("messageId", "msg-inbox"); payload.add("notificationStyle", inbox); }).get(0);
        assertEquals(Notification.InboxStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(2, n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);

        JsonObject chat = JsonParser.parseString("{\"style\":\"messaging\",\"conversationTitle\":\"防災群組\","
                + "\"messages\":[{\"senderName\":\"氣象署\",\"text\":\"午後雷陣雨\",\"timestamp\":1797213510000}]}").getAsJsonObject();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.cancelAll();
        n = push(payload -> { payload.addProperty("messageId", "msg-chat"); payload.add("notificationStyle", chat); }).get(0);
        assertEquals(Notification.MessagingStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
