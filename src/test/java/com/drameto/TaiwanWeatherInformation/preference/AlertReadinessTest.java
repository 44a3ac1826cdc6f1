package com.drameto.TaiwanWeatherInformation.preference;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import BriveVo.LocalSettings;
import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Can alerts arrive? The verdict, the four checks and the diagnostics. */
@RunWith(RobolectricTestRunner.class)
public class AlertReadinessTest {
    private static String text(AlertReadinessActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAPushTokenNoAlertCanArrive() throws Exception {
        LocalSettings.setString("FIREBASE_DEVICE_TOKEN", "");
        AlertReadinessActivity activity = Robolectric.buildActivity(AlertReadinessActivity.class).setup().get();
        assertEquals("現在收不到地震速報", activity.verdictText.getText().toString());
        assertEquals("要處理", text(activity, ViewIds.badge_push_token));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.action_push_token).getVisibility());
        assertEquals("正常", text(activity, ViewIds.badge_system_notification));

        activity.findViewById(ViewIds.row_diagnostics).performClick();
        assertEquals(View.VISIBLE, activity.diagnosticsLayout.getVisibility());
        String diagnostics = activity.diagnosticsText.getText().toString();
        assertTrue(diagnostics, diagnostics.contains("識別碼　 " + LocalSettings.getOrCreateInstallId().substring(0, 8) + "…"));
        assertTrue(diagnostics, diagnostics.contains("收件地址 （還沒拿到）"));

        // 重新取得 asks FCM again; without Play services its request fails as an offline one does
        activity.findViewById(ViewIds.button_push_token).performClick();
        String failed = "還是拿不到，請確認網路後再試一次";
        AppServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredTokenAndOpenChannelsPassAllChecks() {
        LocalSettings.setString("FIREBASE_DEVICE_TOKEN", "token-0123456789");
        LocalSettings.setString("push_reg_token", "token-0123456789");
        LocalSettings.setLong("push_reg_at", System.currentTimeMillis());
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("kny_eew_v1", "地震速報與緊急警報", NotificationManager.IMPORTANCE_HIGH));
        AlertReadinessActivity activity = Robolectric.buildActivity(AlertReadinessActivity.class).setup().get();
        assertEquals("可以收到地震速報", activity.verdictText.getText().toString());
        assertEquals("四項檢查都正常。", activity.verdictDetail.getText().toString());
        assertEquals("正常", text(activity, ViewIds.badge_server_registration));
    }
}
