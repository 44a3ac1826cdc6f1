package com.drameto.TaiwanWeatherInformation.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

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

/** Job 28: an EEW push, as FCM hands it over, posts the alert notification. */
@RunWith(RobolectricTestRunner.class)
public class EewPushTest {
    @Test
    @SuppressWarnings("unchecked")
    public void eewPushPostsTheAlert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/eew.json")), StandardCharsets.UTF_8), Map.class);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertTrue(String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)).contains("地震速報"));
    }
}
