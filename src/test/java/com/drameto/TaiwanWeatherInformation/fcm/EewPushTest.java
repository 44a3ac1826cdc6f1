package com.drameto.TaiwanWeatherInformation.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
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
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: an EEW push timed now, as FCM hands it over, posts the alert and opens the counting-down alert screen. */
@RunWith(RobolectricTestRunner.class)
public class EewPushTest {
    @Test
    @SuppressWarnings("unchecked")
    public void livePushPostsTheAlertAndCountsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/eew.json")), StandardCharsets.UTF_8)
                .replace("1797213510000", String.valueOf(System.currentTimeMillis())), Map.class); // the quake happens now
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification alert = posted.get(0);
        assertTrue(String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TITLE)).contains("地震速報"));
        assertTrue(String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("秒後抵達"));

        // the alert screen, as the notification opens it, counts down to the S wave
        Intent open = shadowOf(alert.fullScreenIntent != null ? alert.fullScreenIntent : alert.contentIntent).getSavedIntent();
        EEWActivity activity = Robolectric.buildActivity(EEWActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        int before = Integer.parseInt(activity.controller.uiController.countdownSecView.getText().toString());
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int after = Integer.parseInt(activity.controller.uiController.countdownSecView.getText().toString());
        assertTrue(before + " -> " + after, after < before && after > 0);
    }
}
