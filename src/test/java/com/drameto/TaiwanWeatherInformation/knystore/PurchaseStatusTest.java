package com.drameto.TaiwanWeatherInformation.knystore;

import android.content.Context;

import BriveVo.LocalSettings;
import BriveVo.PurchaseManager;
import BriveVo.PurchaseRecord;
import BriveVo.PurchaseState;

import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The licence source: which of Google Play's purchases unlock the app (saved as
 * PURCHASE_STATUS / LFAUL). The purchases are the test's own; Play itself never answers here.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseStatusTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private PurchaseState refresh(PurchaseRecord... purchases) {
        return PurchaseManager.refreshPurchaseStatus(app, new ArrayList<>(Arrays.asList(purchases)));
    }

    @Test
    public void pendingSubscriptionDoesNotUnlock() {
        PurchaseState state = refresh(new PurchaseRecord("subscription.adunlock.monthly.20200608", 2, true, 1L, "GPA.1"));
        assertEquals(1, state.pendingPurchases.size());
        assertFalse(LocalSettings.isLfaulEnabled());
        assertFalse(LocalSettings.getPurchaseStatus().isAdUnlocked());
    }

    @Test
    public void unknownProductDoesNotUnlock() {
        refresh(new PurchaseRecord("donate_1.99_20120810", 1, false, 1L, "GPA.2"));
        assertFalse(LocalSettings.isLfaulEnabled());
    }

    @Test
    public void subscriptionUnlocksWithItsPeriod() {
        refresh(new PurchaseRecord("subscription.adunlock.quarterly.20200608", 1, false, 1L, "GPA.3"));
        PurchaseStatus status = LocalSettings.getPurchaseStatus();
        assertTrue(LocalSettings.isLfaulEnabled());
        assertEquals(PurchaseStatus.PurchaseType.QUARTERLY, status.getPurchaseType());
        assertEquals(PurchaseStatus.SubscriptionState.CANCELED, status.getSubscriptionState());
    }

    @Test
    public void permanentLicenceWinsOverASubscription() {
        refresh(new PurchaseRecord("subscription.adunlock.annually.20200608", 1, true, 2L, "GPA.4"),
                new PurchaseRecord("adunlock_20120809", 1, false, 1L, "GPA.5"));
        PurchaseStatus status = LocalSettings.getPurchaseStatus();
        assertEquals(PurchaseStatus.PurchaseType.PERMANENT, status.getPurchaseType());
        assertEquals("adunlock_20120809", status.getProductId());
    }
}
