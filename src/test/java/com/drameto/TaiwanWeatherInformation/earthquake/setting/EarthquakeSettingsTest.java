package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import BriveVo.EewPreferenceManager;
import BriveVo.LocalSettings;

import com.drameto.TaiwanWeatherInformation.common.ui.widge.MagnitudeSliderView;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earthquake settings switch report alerts off and set their magnitude threshold. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // the stores outlive a test: back to the defaults
        LocalSettings.setEarthquakeReportEnabled(true);
        EewPreferenceManager.setEarthquakeReportMagnitude("0");
        EewPreferenceManager.setEewNotificationEnabled(true);
    }

    private EarthquakeSettingsActivity open() {
        EarthquakeSettingsActivity activity = Robolectric.buildActivity(EarthquakeSettingsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The M5.3 report push, as FCM hands it over; true when it posted a notification. */
    @SuppressWarnings("unchecked")
    private boolean reportPushShown(String messageId) throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/earthquake_report.json")), StandardCharsets.UTF_8)
                .replace("quake-report-2026-115091", messageId), Map.class);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        return !shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty();
    }

    @Test
    public void reportSwitchOffStopsReportNotifications() throws Exception {
        EarthquakeSettingsActivity activity = open();
        assertTrue(activity.reportMainSwitch.isChecked());
        activity.reportMainSwitch.performClick();
        assertFalse(LocalSettings.isEarthquakeReportEnabled());
        assertEquals(View.GONE, activity.reportChildrenGroup.getVisibility());
        assertEquals("打開後可以設定規模門檻", activity.reportCardSubtitle.getText().toString());
        assertFalse(reportPushShown("settings-push-1"));
    }

    @Test
    public void magnitudeThresholdDropsSmallerReports() throws Exception {
        EarthquakeSettingsActivity activity = open();
        MagnitudeSliderView slider = activity.reportMagnitudeSlider;
        // a tap on the slider's mark for magnitude 6 (marks 0 to 7 spread over the track)
        float left = slider.getPaddingLeft() + slider.thumbRadius;
        float right = slider.getWidth() - slider.getPaddingRight() - slider.thumbRadius;
        float x = left + (right - left) * 6 / 7f;
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("規模 6 以上", activity.reportMagnitudeText.getText().toString());
        assertEquals(6f, EewPreferenceManager.getEarthquakeReportMagnitude(), 0f);
        assertFalse(reportPushShown("settings-push-2"));
    }

    @Test
    public void notificationSwitchEnablesItsIntensitySlider() {
        EarthquakeSettingsActivity activity = open();
        assertTrue(activity.notificationIntensitySlider.isEnabled());
        activity.eewNotificationSwitch.performClick();
        assertFalse(EewPreferenceManager.isNotificationEnabled());
        assertFalse(activity.notificationIntensitySlider.isEnabled());
        activity.eewNotificationSwitch.performClick();
        assertTrue(activity.notificationIntensitySlider.isEnabled());
    }
}
