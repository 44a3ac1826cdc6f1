package com.drameto.ads;

import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import BriveVo.PurchaseManager;
import BriveVo.RewardStore;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's rewarded card asks AdMob for a rewarded ad; the ads stand-in never fills, so
 * the load fails, nothing can be shown and no ad-free time is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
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
    public void noFillGrantsNoAdFreeTime() throws Exception {
        KNYStoreActivity store = Robolectric.buildActivity(KNYStoreActivity.class).setup().get();
        AdRewardedCardView card = store.rewardedCard.rewardedCardView;
        RewardedAdController controller = RewardedAdController.getInstance(card.unitId);
        AppServer.await(() -> controller.loadFailed);
        assertFalse(controller.isReady());
        // the card shows its page, with the watch link and the places its state is written into
        String page = shadowOf(card.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("href=\"knyad://rewarded/watch\"") && page.contains("data-knyad=\"hearts\""));

        // the unit's data comes with the ad manifest's sync (the app's next start runs it; here at once)
        assertTrue(AdContentManifest.syncManifest(RuntimeEnvironment.getApplication()));
        // the user taps "watch" on the card's page: AdMob is asked for the unit's ad and has none to show
        shadowOf(card.webView).getWebViewClient().shouldOverrideUrlLoading(card.webView, tap("knyad://rewarded/watch"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HouseAdsTest.events().stream().anyMatch(e -> e.startsWith("admob_response ") && e.endsWith(" ca-app-pub-0000000000000000/0000000030")));
        assertFalse(controller.showing);
        assertEquals(0L, RewardStore.getAdFreeUntil());
        assertTrue("ads stay on", PurchaseManager.isAdRewardActive());
    }

    private static WebResourceRequest tap(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
