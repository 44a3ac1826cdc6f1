package com.drameto.TaiwanWeatherInformation.knystore;

import android.content.Intent;
import android.view.View;

import BriveVo.LocalSettings;
import BriveVo.PurchaseManager;
import BriveVo.PurchaseRecord;
import BriveVo.ResourceIds2;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store shows the server's catalogue; Google Play cannot connect under Robolectric, so
 * nothing is bought, no plan is offered and the app stays unpaid (ads on). A pending purchase shows
 * its card and unlocks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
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
    public void showsTheCatalogueAndStaysUnpaid() throws Exception {
        Intent intent = new Intent().putExtra("kny_store_source", "settings");
        KNYStoreActivity store = Robolectric.buildActivity(KNYStoreActivity.class, intent).setup().get();
        AppServer.await(() -> store.controller.catalog != null && store.controller.phase == 3);

        assertEquals("訂閱期間移除所有廣告，可隨時在 Google Play 取消。", store.subscriptionsDescText.getText().toString());
        assertTrue(store.adFreeMessageText.getText().toString().startsWith("連不上 Google Play"));
        assertEquals(View.GONE, store.plansContainer.getVisibility());
        assertEquals(View.GONE, store.permanentCard.getVisibility());
        assertEquals(View.GONE, store.subscriptionCard.getVisibility());
        assertEquals(View.VISIBLE, store.redeemSection.getVisibility());
        // nothing to donate without Google Play: the donation section hides, its button with it
        assertEquals(View.GONE, store.donationsSection.getVisibility());
        assertFalse(store.donateButton.isShown());
        assertTrue("unpaid: ads are shown", PurchaseManager.isAdRewardActive());

        store.findViewById(ResourceIds2.row_redeem).performClick();
        assertEquals("https://play.google.com/redeem?code=", shadowOf(store).getNextStartedActivity().getDataString());
    }

    @Test
    public void pendingPurchaseShowsItsCardButStaysUnpaid() throws Exception {
        KNYStoreActivity store = Robolectric.buildActivity(KNYStoreActivity.class).setup().get();
        AppServer.await(() -> store.controller.catalog != null && store.controller.phase == 3);
        // as Google Play would report a purchase still waiting for its payment (the test's own call)
        store.controller.state = PurchaseManager.refreshPurchaseStatus(store, new ArrayList<>(Collections.singletonList(
                new PurchaseRecord("subscription.adunlock.quarterly.20200608", 2, true, 1L, "GPA.1"))));
        store.refreshUi();

        assertEquals(View.VISIBLE, store.pendingCard.getVisibility());
        assertEquals("「季訂閱」付款完成後會自動生效。", store.pendingBodyText.getText().toString());
        assertEquals(View.GONE, store.subscriptionCard.getVisibility());
        assertFalse(LocalSettings.isLfaulEnabled());
    }
}
