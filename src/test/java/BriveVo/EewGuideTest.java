package BriveVo;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.fcm.EewPushTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a live EEW alert the response guide shows as a banner, and a tap opens the guide. */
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
    public void alertShowsTheGuideBannerAndItsPopup() throws Exception {
        EEWActivity activity = EewPushTest.openAlert(EewPushTest.pushLiveAlert(app, "eew-guide-test-1"));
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
