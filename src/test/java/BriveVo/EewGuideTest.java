package BriveVo;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: on a live EEW alert the response guide shows as a banner, and a tap opens the guide. */
@RunWith(RobolectricTestRunner.class)
public class EewGuideTest {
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

    @Test
    @SuppressWarnings("unchecked")
    public void alertShowsTheGuideBannerAndItsPopup() throws Exception {
        Map<String, String> data = new Gson().fromJson(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/push/eew.json")), StandardCharsets.UTF_8)
                .replace("eew-2026-1214-0958-1", "eew-guide-test-1") // its own message id: a seen id is dropped
                .replace("1797213510000", String.valueOf(System.currentTimeMillis())), Map.class); // the quake happens now
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
        // the alert screen, as the notification's full-screen intent opens it
        Notification alert = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Intent open = shadowOf(alert.fullScreenIntent != null ? alert.fullScreenIntent : alert.contentIntent).getSavedIntent();
        EEWActivity activity = Robolectric.buildActivity(EEWActivity.class, open).setup().get();
        AppServer.await(() -> activity.controller.contentObserver != null
                && activity.controller.contentObserver.bannerController.loadedHtml != null);

        EewGuide guide = activity.controller.contentObserver;
        assertEquals(View.VISIBLE, activity.findViewById(DetailIds.eew_guide_holder).getVisibility());
        String banner = guide.bannerController.loadedHtml;
        assertNotNull(banner);
        assertTrue(banner, banner.contains("可能有搖晃") || banner.contains("趴下"));

        guide.bannerController.clickOverlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
    }
}
