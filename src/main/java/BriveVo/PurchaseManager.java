/*
 * Connects the store billing client and turns a list of purchase records into the app's stored
 * ad-free state. refreshPurchaseStatus groups records by product ID and state, then builds a
 * PurchaseStatus, in which a permanent purchase outranks subscriptions. It saves that status as
 * JSON with an LFAUL flag in local_app_setting, logs the purchase type and turns ads back on when
 * nothing is owned and the reward window has passed. isAdRewardActive reads the same reward expiry
 * time and combines it with stored preferences.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class PurchaseManager {
    /**
     * With no context, or when the billing client cannot be built, the callback runs at once;
     * otherwise it is wrapped in the task handed to the connection listener.
     */
    public static void initPurchases(Context context, SettingsActionRunnable settingsActionRunnable) {
        if (context != null) {
            // The client holds the application context rather than the caller's context.
            Context applicationContext = context.getApplicationContext();
            BillingClient2 client;
            try {
                client = new BillingClient2(applicationContext, null, new PlayStorePurchaseHandler(applicationContext));
            } catch (Error | Exception e) {
                if (settingsActionRunnable != null) {
                    settingsActionRunnable.run();
                }
                return;
            }
            TaskRunnable6 runnable = new TaskRunnable6(client, 21, settingsActionRunnable);
            client.connect(new Listener2(client, runnable, applicationContext, 17, false));
            return;
        } else if (settingsActionRunnable != null) {
            settingsActionRunnable.run();
            return;
        }
    }

    /**
     * Inside a reward window, when now is before the ad-free-until time, the result is true only
     * if the stored countdown time is positive and equals that time. Outside a window, the result
     * is true unless LFAUL is enabled and the repository flag is false. Example: a window ending
     * at T with countdown T gives true; with countdown 0 it gives false. Any exception gives true,
     * including a null repository Boolean failing to unbox.
     */
    public static boolean isAdRewardActive() {
        try {
            boolean lfaulEnabled = LocalSettings.isLfaulEnabled();
            long j = 0;
            try {
                HashMap hashMap = com.drameto.ads.RewardedAdController.cache;
                // A failed lookup leaves j at 0, which counts as no active window.
                j = RewardStore.getAdFreeUntil();
            } catch (Exception | Error e) {
            }
            boolean z = System.currentTimeMillis() < j;
            boolean booleanValue = (Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().source).get();
            long j2 = SettingsStore.getInstanceIfInitialized("user_preferences").getLong("SHOW_AD_IN_REWARD_COUNTDOWN_UNTIL", 0L);
            return z ? j2 > 0 && j2 == j : !lfaulEnabled || booleanValue;
        } catch (Exception unused) {
            return true;
        }
    }

    public static PurchaseState refreshPurchaseStatus(Context context, ArrayList list) {
        // Built-in IDs are merged with IDs loaded under the adFree and permanent keys, then placed
        // in sets for the membership checks.
        ArrayList mergedAdFree = StoreProductIds.mergeIds(StoreProductIds.AD_FREE_PRODUCT_IDS, StoreProductIds.loadProductIds(context, "adFree"));
        ArrayList mergedPermanent = StoreProductIds.mergeIds(StoreProductIds.PERMANENT_PRODUCT_IDS, StoreProductIds.loadProductIds(context, "permanent"));
        HashSet hashSet = new HashSet(mergedAdFree);
        HashSet hashSet2 = new HashSet(mergedPermanent);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        PurchaseRecord purchaseRecord = null;
        for (Object obj : list) {
            PurchaseRecord purchaseRecord2 = (PurchaseRecord) obj;
            if (purchaseRecord2 != null) {

                // Permanent IDs are checked first, so an ID in both sets is handled as permanent.
                // State 2 records from either set go to the second list and state 1 ad-free
                // records to the first list. Only the first state 1 permanent record is kept;
                // other IDs and states are skipped.
                boolean contains = hashSet2.contains(purchaseRecord2.productId);

                if (!contains) {
                    boolean contains2 = hashSet.contains(purchaseRecord2.productId);

                    if (!contains2) {
                        continue;
                    } else if (purchaseRecord2.purchaseState == 2) {
                        arrayList2.add(purchaseRecord2);
                    } else if (purchaseRecord2.purchaseState == 1) {
                        arrayList.add(purchaseRecord2);
                    }
                } else if (purchaseRecord2.purchaseState == 2) {
                    arrayList2.add(purchaseRecord2);
                } else if (purchaseRecord2.purchaseState == 1) {
                    if (purchaseRecord == null) {
                        purchaseRecord = purchaseRecord2;
                    }
                }

            }
        }
        PurchaseState purchaseState = new PurchaseState(purchaseRecord, arrayList, arrayList2);
        PurchaseStatus purchaseStatus = new PurchaseStatus();
        // A permanent purchase sets the unlocked and premium flags with no expiry and no
        // auto-renewal.
        if (purchaseRecord != null) {
            purchaseStatus.setAdUnlocked(true);
            purchaseStatus.setPremiumUser(true);
            purchaseStatus.setProductId(purchaseRecord.productId);
            purchaseStatus.setPurchaseTime(purchaseRecord.purchaseTime);
            purchaseStatus.setPurchaseType(PurchaseStatus.PurchaseType.PERMANENT);
            purchaseStatus.setSubscriptionState(PurchaseStatus.SubscriptionState.NONE);
            purchaseStatus.setAutoRenewing(false);
            purchaseStatus.setExpiryTime(0L);
        } else if (!purchaseState.records.isEmpty()) {
            PurchaseRecord purchaseRecord3 = (PurchaseRecord) purchaseState.records.get(0);
            boolean z = purchaseRecord3.autoRenewing;
            PurchaseStatus.PurchaseType purchaseType = PurchaseStatus.PurchaseType.NONE;
            purchaseStatus.setAdUnlocked(true);
            purchaseStatus.setPremiumUser(true);
            purchaseStatus.setProductId(purchaseRecord3.productId);
            purchaseStatus.setPurchaseTime(purchaseRecord3.purchaseTime);

            String productId = purchaseRecord3.productId;

            // Locale.ROOT keeps lower-casing independent of the device language. The checks run in
            // order, so an ID containing both "quarter" and "month" is QUARTERLY, and an ID
            // matching none stays NONE.
            String lowerCase = productId.toLowerCase(Locale.ROOT);
            if (lowerCase.contains("annual") || lowerCase.contains("yearly")) {
                purchaseType = PurchaseStatus.PurchaseType.ANNUAL;
            } else if (lowerCase.contains("quarter")) {
                purchaseType = PurchaseStatus.PurchaseType.QUARTERLY;
            } else if (lowerCase.contains("month")) {
                purchaseType = PurchaseStatus.PurchaseType.MONTHLY;
            }
            purchaseStatus.setPurchaseType(purchaseType);
            purchaseStatus.setSubscriptionState(z ? PurchaseStatus.SubscriptionState.ACTIVE : PurchaseStatus.SubscriptionState.CANCELED);
            purchaseStatus.setAutoRenewing(z);
            purchaseStatus.setExpiryTime(0L);
        }
        purchaseStatus.toString();
        try {
            // Save failures are swallowed, so the state is still returned when the settings store
            // fails.
            String str2 = GsonProvider.defaultGson.toJson(purchaseStatus);
            SettingsStore.getInstanceIfInitialized("local_app_setting").putString("PURCHASE_STATUS", str2);
            SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("LFAUL", purchaseStatus.isAdUnlocked());
        } catch (Exception e) {
            e.getMessage();
        }
        purchaseState.isActive();
        purchaseStatus.getProductId();
        try {
            Analytics.logAdFreeLicense(purchaseStatus.getPurchaseType());
        } catch (Exception | Error e2) {
        }
        // Ads come back on only when nothing is active and the reward window has passed; a failed
        // expiry lookup leaves j at 0, which counts as passed.
        if (!purchaseState.isActive()) {
            long j = 0;
            try {
                HashMap hashMap = com.drameto.ads.RewardedAdController.cache;
                j = RewardStore.getAdFreeUntil();
            } catch (Exception | Error e3) {
            }
            if (System.currentTimeMillis() >= j) {
                EewHistoryRepository.getInstance().setShowAdByUser(true);
                // The shown ads re-check their eligibility once the switch has settled.
                new Handler(Looper.getMainLooper()).postDelayed(AdRuntime::refreshAds, 1000L);
            }
        }
        // Listeners are notified after the status has been stored.
        Tracker.notifyListeners();
        return purchaseState;
    }

    public static final int NONE_TYPE = 0;
}
