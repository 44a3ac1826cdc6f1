package com.drameto.TaiwanWeatherInformation.preference;

import com.drameto.TaiwanWeatherInformation.AppServer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.drameto.TaiwanWeatherInformation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import BriveVo.EewHistoryRepository;
import BriveVo.LocalSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification settings screen turns alert types and the status-bar weather on and off. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlertsTest {

    private static NotificationAlertsActivity open() {
        return Robolectric.buildActivity(NotificationAlertsActivity.class).setup().get();
    }

    @Test
    public void turnsAnAlertTypeOffAndKeepsIt() {
        NotificationAlertsActivity activity = open();
        assertTrue(activity.disasterWarningSwitch.isChecked());
        activity.findViewById(R.id.swbox_sub_disaster_warning).performClick();

        assertFalse(LocalSettings.isDisasterWarningEnabled());
        // the row names its type above its status
        assertEquals(Arrays.asList("災害警示", "不接收"), AppServer.texts(activity.findViewById(R.id.tap_sub_disaster_warning)));
        // the other types stay on, and the choice holds when the screen opens again
        assertTrue(LocalSettings.isEmergencyMessageEnabled());
        NotificationAlertsActivity again = open();
        assertFalse(again.disasterWarningSwitch.isChecked());
        again.findViewById(R.id.swbox_sub_disaster_warning).performClick();
        assertTrue(LocalSettings.isDisasterWarningEnabled());
    }

    @Test
    public void listsTheChannelsWithTheOnesTheUserTurnedOff() {
        NotificationAlertsActivity alerts = open();
        alerts.findViewById(R.id.row_notification_channels).performClick();
        Intent next = shadowOf(alerts).getNextStartedActivity();
        assertEquals(NotificationSettingsActivity.class.getName(), next.getComponent().getClassName());

        // the user turned general messages off in the phone's settings
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel("kny_general_v1", "一般消息", NotificationManager.IMPORTANCE_NONE));
        NotificationSettingsActivity channels = Robolectric.buildActivity(NotificationSettingsActivity.class, next).setup().get();
        List<String> texts = AppServer.texts(channels.channelContainer);
        int row = texts.indexOf("一般消息");
        assertTrue(texts.toString(), row >= 0);
        assertEquals("已關閉", texts.get(row + 2));
        assertTrue(texts.toString(), texts.contains("開啟"));
    }


    @Test
    public void statusBarWeatherNeedsNotificationPermission() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        NotificationAlertsActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_notifications_blocked).getVisibility());

        activity.weatherNotificationSwitch.setChecked(false);
        assertFalse(EewHistoryRepository.getInstance().isPerformanceEnabled());
        // turning it back on without the permission asks for it and leaves it off
        activity.weatherNotificationSwitch.setChecked(true);
        assertFalse(activity.weatherNotificationSwitch.isChecked());
        assertFalse(EewHistoryRepository.getInstance().isPerformanceEnabled());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // once notifications are allowed it turns on (and schedules its work, as WorkManager's startup provider allows)
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(RuntimeEnvironment.getApplication().getPackageName()).build();
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(RuntimeEnvironment.getApplication(), config,
                new WorkManagerTaskExecutor(config.getTaskExecutor())));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        activity.weatherNotificationSwitch.setChecked(true);
        assertTrue(EewHistoryRepository.getInstance().isPerformanceEnabled());
    }
}
