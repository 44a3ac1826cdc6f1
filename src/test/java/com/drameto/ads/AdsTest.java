package com.drameto.ads;

import android.content.Intent;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import BriveVo.AdRuntime;
import BriveVo.IdRes;
import BriveVo.UnitRegistry;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A screen's banner asks for an ad; AdMob (the stand-in) never fills, so the banner folds
 * away. The daily worker fetches the house-ad manifest from the host the URL table names and takes
 * the manifest's hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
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
    public void bannerWithoutFillFoldsAway() throws Exception {
        Intent intent = new Intent().putExtra("url", "https://forecast-app.example/a.html").putExtra("title", "T").putExtra("showAd", true);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        AdBannerView2 banner = activity.findViewById(IdRes.ad_banner);
        AppServer.await(() -> banner.settled);
        assertTrue(banner.loadRequested);
        assertNull(banner.adView);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void workerFetchesTheManifestThroughTheUrlTable() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // the start's own sync ends
        AppServer.await(() -> !AdContentManifest.downloadRunning.get());
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new AdContentManifestWorker(app, params).doWork());
        assertEquals(Collections.singletonList(server.server.baseUrl() + "/ads"), UnitRegistry.currentHosts());
        assertNotNull(AdRuntime.adConfigHolder.read("manifest", "lastCheckMs"));
    }
}
