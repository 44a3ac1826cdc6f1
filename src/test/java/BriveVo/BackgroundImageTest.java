package BriveVo;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.MyApplication;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.ads.AdContentManifest;

import android.Manifest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home page binds its background frame to the house-ad slot YOUR_AD_UNIT_ID. With the
 * ad-free licence, binding the slot starts the house-ad content sync, which fetches the slot's
 * background unit from the manifest; the home background then shows the unit's image. A fresh
 * unpaid install does not sync and gets no background.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundImageTest {
    private MyApplication app;
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        server = new AppServer(app);
        AppServer.await(() -> !AdContentManifest.downloadRunning.get());
        // the device is located in a town, so the home page's first page (current location) has one
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TownPreferences.getInstance(app).saveTown(TownInfoRepository.getInstance(app).getTownInfo("63000030"), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the home screen and waits for the shared background to get an image. */
    private BackgroundImageData homeBackground() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the window manager shows the window (Robolectric leaves it hidden), so the frame is on screen
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        AppServer.await(() -> app.backgroundHelper.backgroundData.getValue() != null
                && ((BackgroundImageData) app.backgroundHelper.backgroundData.getValue()).hasBackgroundImage());
        return (BackgroundImageData) app.backgroundHelper.backgroundData.getValue();
    }

    @Test
    public void licensedHomeShowsTheHouseAdBackground() throws Exception {
        // only a test may grant the ad-free licence
        SettingsStore.getInstance(app, LocalSettings.NAME).putBoolean(LocalSettings.LFAUL, true);
        BackgroundImageData data = homeBackground();
        assertNotNull(data);
        assertTrue(data.hasBackgroundImage());
        // the unit's image was downloaded and is shown from the local copy
        assertTrue(new File(data.getBackgroundImageItem().getImageUrl()).isFile());
    }

    @Test
    public void unpaidHomeGetsNoBackground() throws Exception {
        BackgroundImageData data = homeBackground();
        assertFalse(data != null && data.hasBackgroundImage());
    }
}
