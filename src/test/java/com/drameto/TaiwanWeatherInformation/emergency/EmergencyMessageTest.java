package com.drameto.TaiwanWeatherInformation.emergency;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An emergency-message push posts a full-screen notification and opens the message screen. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyMessageTest {
    @SuppressWarnings("unchecked")
    private static void push(String file) throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Map.class);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emergencyPushShowsTheMessageFullScreenOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        push("stubs/server/data/push/emergency.json");
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("kny_emergency_v1", posted.get(0).getChannelId());
        assertNotNull(posted.get(0).fullScreenIntent);

        Intent opened = shadowOf(app).getNextStartedActivity();
        EmergencyMessageActivity screen = Robolectric.buildActivity(EmergencyMessageActivity.class, opened).setup().get();
        assertEquals("緊急警報", ((TextView) screen.findViewById(ViewIds.text_emergency_title)).getText().toString());
        assertEquals("花蓮縣秀林鄉山區道路坍方，請避免前往並注意安全。",
                ((TextView) screen.findViewById(ViewIds.text_emergency_body)).getText().toString());

        // The same message id again (a repeated delivery) is not shown a second time.
        push("stubs/server/data/push/emergency.json");
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aUrlMessageOpensItsPageInTheWebView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/emergency.json")), StandardCharsets.UTF_8), Map.class);
        JsonObject payload = JsonParser.parseString(data.get("payload")).getAsJsonObject();
        payload.addProperty("messageId", "emg-url-1");
        payload.add("display", JsonParser.parseString(
                "{\"mode\":\"url\",\"url\":\"https://www.cwa.gov.tw/V8/C/P/Warning/FIFOWS.html\"}"));
        data.put("payload", payload.toString());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();

        EmergencyMessageActivity screen = Robolectric.buildActivity(EmergencyMessageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(ViewIds.web_emergency_container).getVisibility());
        assertEquals("https://www.cwa.gov.tw/V8/C/P/Warning/FIFOWS.html", shadowOf(screen.webView).getLastLoadedUrl());
    }
}
