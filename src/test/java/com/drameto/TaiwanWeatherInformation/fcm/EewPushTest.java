package com.drameto.TaiwanWeatherInformation.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.AppServer;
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

/** A live EEW push, as FCM hands it over, posts the alert and opens the counting-down alert screen. */
@RunWith(RobolectricTestRunner.class)
public class EewPushTest {
    @Test
    public void livePushPostsTheAlertAndCountsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Notification alert = pushLiveAlert(app, "eew-2026-1214-0958-1");
        assertTrue(String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TITLE)).contains("地震速報"));
        assertTrue(String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("秒後抵達"));

        // the alert screen counts down to the S wave's arrival: its travel time less the 10 s gone by
        EEWActivity activity = openAlert(alert);
        assertFalse(activity.isFinishing());
        double travel = activity.controller.processedData.getSWaveArrivalTime();
        int before = Integer.parseInt(activity.controller.uiController.countdownSecView.getText().toString());
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int after = Integer.parseInt(activity.controller.uiController.countdownSecView.getText().toString());
        assertTrue(before + " -> " + after + " of " + travel, after < before && after > 0 && after <= travel - 10);

        // the epicentre lies in no town: it is named after the nearest one, off its coast
        assertEquals("花蓮縣花蓮市外海", epicentreName(activity));
    }

    @Test
    public void anEpicentreInATownIsNamedAfterIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EEWActivity activity = openAlert(pushLiveAlert(app, "eew-on-land-1", 24.0));
        assertEquals("花蓮縣花蓮市", epicentreName(activity));
    }

    /** The epicentre's place name once its lookup (a background thread) has come back, or null. */
    private static String epicentreName(EEWActivity activity) throws InterruptedException {
        AppServer.await(() -> activity.controller.uiController.epicenterName != null);
        String name = activity.controller.uiController.epicenterName;
        if (name != null) assertTrue(String.join("\n", AppServer.texts(activity.getWindow().getDecorView())).contains(name));
        return name;
    }

    /**
     * Hands over stubs/server/data/push/eew.json as a live alert (the quake 10 s ago) under the given message id (a
     * seen id is dropped) and returns the one notification it posts.
     */
    public static Notification pushLiveAlert(Application app, String messageId) throws Exception {
        return pushLiveAlert(app, messageId, 23.9);
    }

    /** The same, with the epicentre at another latitude. */
    @SuppressWarnings("unchecked")
    public static Notification pushLiveAlert(Application app, String messageId, double epicenterLat) throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/eew.json")), StandardCharsets.UTF_8)
                .replace("eew-2026-1214-0958-1", messageId)
                .replace("epicenterLat\\\": 23.9", "epicenterLat\\\": " + epicenterLat)
                .replace("1797213510000", String.valueOf(System.currentTimeMillis() - 10_000)), Map.class);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Opens the alert screen as the notification does (its full-screen intent, or its content intent). */
    public static EEWActivity openAlert(Notification alert) {
        Intent open = shadowOf(alert.fullScreenIntent != null ? alert.fullScreenIntent : alert.contentIntent).getSavedIntent();
        // the window gets focus once the screen shows, as on a device
        EEWActivity activity = Robolectric.buildActivity(EEWActivity.class, open).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
