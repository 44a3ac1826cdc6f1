package com.drameto.TaiwanWeatherInformation.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.AppServer;

import BriveVo.BooleanHolder;
import BriveVo.EewHistoryRepository;
import BriveVo.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The status-bar weather worker posts the town's current weather as the ongoing notification. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNotificationTest {
    private Application app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        // WorkManager as its startup provider makes it; workers run on a background thread
        AppServer.startWorkManager(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void runWorker() throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WeatherNotificationWorker.class)
                .setInputData(new Data.Builder().putString("town_id", "63000030").build()).build();
        WorkManager.getInstance(app).enqueue(request).getResult().get();
        AppServer.await(() -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
    }

    @Test
    public void postsTheTownsWeather() throws Exception {
        runWorker();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("kny_weather_ongoing_v1", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        List<String> texts = AppServer.texts(n.contentView.apply(app, null));
        assertTrue(texts.toString(), texts.contains("大安區"));
        assertTrue(texts.toString(), texts.contains("19"));
    }

    @Test
    public void postsNothingWhenTheUserTurnedTheChannelOff() throws Exception {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("kny_weather_ongoing_v1", "天氣", NotificationManager.IMPORTANCE_NONE));
        runWorker();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // the app turns its status-bar weather off; turned back on here, as the process-wide setting outlives this test
        assertFalse(EewHistoryRepository.getInstance().isPerformanceEnabled());
        SettingsStore.getInstance(app, "user_preferences").putBoolean("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR", true);
        EewHistoryRepository.setLiveValue((BooleanHolder) EewHistoryRepository.getInstance().entries, true);
    }

    @Test
    public void aSwipedAwayNotificationIsPostedAgain() throws Exception {
        app.sendBroadcast(new Intent("com.drameto.TaiwanWeatherInformation.WEATHER_NOTIFICATION_DELETED").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_notification_now").get().size());
    }

    @Test
    public void aRebootSchedulesTheUpdatesAgain() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_notification_periodic").get().size());
    }

}
