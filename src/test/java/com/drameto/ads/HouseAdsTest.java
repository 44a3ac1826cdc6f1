package com.drameto.ads;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import BriveVo.IdRes;
import BriveVo.PendingEventQueue;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * House ads: the ad host serves a unit whose house ad is an HTML page; it shows once the
 * WebView has loaded the page (the test plays the WebView engine and reports the page finished).
 * The install is unpaid, so the ads are allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
        // the start's own manifest sync (before the server was named) ends first
        AppServer.await(() -> !AdContentManifest.downloadRunning.get());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void houseBannerShowsOnceItsPageHasLoaded() throws Exception {
        // as the knytweew://web link of a remote menu item with its own ad slot starts the page
        Intent intent = new Intent().putExtra("url", "https://forecast-app.example/a.html").putExtra("showAd", true)
                .putExtra("ad_slot", "5b0c3e6a-1f2d-4c8b-9e7a-2d4f6a8c0b13");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // the window manager shows the window (Robolectric leaves it hidden), so the banner is on screen
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        AdBannerView2 banner = activity.findViewById(IdRes.ad_banner);
        AppServer.await(() -> banner.houseWebView != null);
        WebView web = banner.houseWebView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("免廣告看天氣"));

        shadowOf(web).getWebViewClient().onPageFinished(web, "https://ads.example/v1/");
        assertEquals("store-ad-free", banner.houseAd.id);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // the app and its page are in the foreground, so the banner counts as seen by the user
        assertTrue(banner.visibleToUser);
        assertTrue(banner.settled);
        assertTrue(events().toString(), events().contains("fill house 5b0c3e6a-1f2d-4c8b-9e7a-2d4f6a8c0b13 store-ad-free"));
        // on screen for a while, the banner counts an impression
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events().toString(), events().contains("impression house 5b0c3e6a-1f2d-4c8b-9e7a-2d4f6a8c0b13 store-ad-free"));
    }

    @Test
    public void fullPageHouseAdShowsWhenTheWarningPageIsLeft() throws Exception {
        // the manifest sync (the daily worker's work) keeps the full-page unit the manifest lists
        assertTrue(AdContentManifest.syncManifest(RuntimeEnvironment.getApplication()));
        // a CAP warning's page asks for the full-page ad shown when it is left
        Intent intent = new Intent().putExtra("url", "https://forecast-app.example/cap.html").putExtra("cap_web_after_exit", true);
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, intent).setup();
        AdManager manager = AdManager.getInstance("b72ecf8d-b07d-412d-9a6f-84328dab7360");
        AppServer.await(() -> manager.currentSlot != null && manager.currentSlot.webView != null);
        WebView web = manager.currentSlot.webView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("颱風季防災包清單"));
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://ads.example/v1/");
        assertTrue(events().contains("fill house b72ecf8d-b07d-412d-9a6f-84328dab7360 typhoon-kit"));

        page.get().finish();
        page.pause();
        Intent shown = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(FullPageActivity.class.getName(), shown.getComponent().getClassName());
        FullPageActivity full = Robolectric.buildActivity(FullPageActivity.class, shown).setup().get();
        assertFalse(full.isFinishing());
        assertSame(web, full.pendingAd.webView);
        assertTrue(events().contains("render house b72ecf8d-b07d-412d-9a6f-84328dab7360 typhoon-kit"));
        // shown for a second, the page counts an impression
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(events().contains("impression house b72ecf8d-b07d-412d-9a6f-84328dab7360 typhoon-kit"));
        // the close button comes after the ad's 3-second delay (a countdown until then)
        assertEquals(View.GONE, full.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, full.closeButton.getVisibility());
        full.closeButton.performClick();
        assertTrue(full.isFinishing());
        assertTrue(events().contains("close house b72ecf8d-b07d-412d-9a6f-84328dab7360 typhoon-kit"));
    }

    /** The queued events (for /v1/events) as "type source unitId adId". */
    static List<String> events() {
        List<String> out = new ArrayList<>();
        synchronized (PendingEventQueue.lock) {
            for (Object o : PendingEventQueue.loadPendingEvents()) {
                AdEvent e = (AdEvent) o;
                out.add(e.type + " " + e.source + " " + e.unitId + " " + e.adId);
            }
        }
        return out;
    }
}
