package com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image player loads the radar loop and shows its frame time, reloads it from its menu, or says when there are no images. */
@RunWith(RobolectricTestRunner.class)
public class WeatherImagePlayerTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheRadarLoop() throws Exception {
        WeatherImagePlayerActivity activity = open(ObserveImageCategory.Radar, ObserveImageType.TYPE_0, "雷達回波");
        assertEquals("雷達回波", activity.getTitle().toString());
        assertEquals(3, activity.frames.size());
        assertTrue(String.valueOf(activity.views.timeline.getText()), activity.views.timeline.getText().toString().contains(ApiStandInServer.dated("12/14")));
    }

    @Test
    public void theReloadActionFetchesTheIndexAgain() throws Exception {
        WeatherImagePlayerActivity activity = open(ObserveImageCategory.Radar, ObserveImageType.TYPE_0, "雷達回波");
        Object first = activity.viewModel.repository;
        activity.reloadView.performClick();
        assertTrue(activity.isReloading);
        assertEquals(View.VISIBLE, activity.reloadProgress.getVisibility());
        AppServer.await(() -> activity.viewModel.repository != first);
        assertEquals(3, activity.frames.size());
    }

    @Test
    public void aFinishedReloadCanBeTakenAgain() throws Exception {
        WeatherImagePlayerActivity activity = open(ObserveImageCategory.Radar, ObserveImageType.TYPE_0, "雷達回波");
        Object first = activity.viewModel.repository;
        activity.reloadView.performClick();
        AppServer.await(() -> activity.viewModel.repository != first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.reloadProgress.getVisibility());
        Object second = activity.viewModel.repository;
        activity.reloadView.performClick();
        AppServer.await(() -> activity.viewModel.repository != second);
    }

    @Test
    public void aSelectionWithoutImagesSaysSo() throws Exception {
        // the coarse rainfall map of today is not in the server's index
        WeatherImagePlayerActivity activity = open(ObserveImageCategory.Rainfall, ObserveImageType.TYPE_1, "雨量");
        assertTrue(activity.frames.isEmpty());
        assertTrue(activity.views.loadingStatus.getText().toString().startsWith("目前沒有圖片"));
    }

    @Test
    public void aSelectionWithImagesAfterAReloadWithoutImagesShowsItsFrame() throws Exception {
        WeatherImagePlayerActivity activity = open(ObserveImageCategory.Rainfall, ObserveImageType.TYPE_1, "雨量");
        Object first = activity.viewModel.repository;
        activity.reloadView.performClick();
        AppServer.await(() -> activity.viewModel.repository != first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the reload's redraw, with no frames yet
        // the type sheet's choice of the small map, which has images
        activity.type = ObserveImageType.TYPE_0;
        activity.applySelection();
        AppServer.await(() -> !activity.frames.isEmpty() && activity.views.imageView.getDrawable() != null);
        assertEquals(3, activity.frames.size());
        assertNotNull(activity.views.imageView.getDrawable());
    }

    /** Opens the player as the observe/image deep link does, and waits for the image index and the frames it selects. */
    private static WeatherImagePlayerActivity open(ObserveImageCategory category, ObserveImageType type, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherImagePlayerActivity.class)
                .putExtra("category", category).putExtra("type", type)
                .putExtra("area", ObserveImageArea.AREA_0).putExtra("title", title);
        WeatherImagePlayerActivity activity = Robolectric.buildActivity(WeatherImagePlayerActivity.class, intent).setup().get();
        AppServer.await(() -> activity.viewModel.repository != null && activity.frames != null);
        return activity;
    }
}
