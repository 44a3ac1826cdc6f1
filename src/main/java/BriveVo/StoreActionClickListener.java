/*
 * Click handler for the store screen, where action picks the button. The buttons are restore,
 * subscribe, donate, change plan, manage subscription, and by default redeem. Each branch reads
 * the activity's billing controller, checks its connection phase or purchase state, and then shows
 * a message to the user, opens a dialog or URL, or starts a purchase flow. Messages go through the
 * controller's callbackActivity.
 */
package BriveVo;

import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;

import java.util.ArrayList;
import java.util.Collections;

/** Click handler for the store screen's buttons; {@code action} picks which button it serves. */
public final class StoreActionClickListener implements View.OnClickListener {
    public final int action;
    public final KNYStoreActivity storeActivity;
    public StoreActionClickListener(KNYStoreActivity a, int action) { this.action = action; this.storeActivity = a; }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        KNYStoreActivity storeActivity = this.storeActivity;
        switch (action) {
            case 0: {

                AnalyticsEvents.logButtonPress("store_restore", "store");
                BillingManager controller = storeActivity.controller;
                KNYStoreActivity callbackActivity = controller.callbackActivity;
                // Phase 3 is handled by resetting the connection instead of querying. The message
                // tells the user the query runs once reconnected.
                if (controller.phase == 3) {
                    controller.reset();   // restart the billing connection
                    callbackActivity.showSnack("正在重新連線 Google Play，連上後會自動查詢。");
                } else {
                    // The result is delivered to the activity's onSubscriptionStateReady.
                    controller.checkSubscriptions("restore", Collections.emptyList(), callbackActivity::onSubscriptionStateReady);
                }


                break;
            }

            case 1: {

                // With no plan selected, the click does nothing.
                String subId = storeActivity.selectedPlanId;
                if (subId != null) {
                    BillingManager controller = storeActivity.controller;
                    KNYStoreActivity callbackActivity = controller.callbackActivity;
                    PurchaseState current = controller.state;
                    // A null state means the purchase records are not known yet, so the user is
                    // asked to wait instead of risking a duplicate subscription.
                    if (current == null) {
                        callbackActivity.showSnack("正在確認您的購買紀錄，請稍候再試。");

                    } else if (current.hasActiveSubscription() || !current.pendingPurchases.isEmpty()) {
                        callbackActivity.showSnack("您已經有訂閱或付款處理中的訂單，要換方案請按「變更方案」。");

                    } else {
                        controller.launchPurchase(subId, null);

                    }

                }
                break;
            }

            case 2: {

                // With no donation amount selected, the click does nothing.
                String productId = storeActivity.selectedDonationId;
                if (productId != null) {
                    BillingManager controller = storeActivity.controller;
                    KNYStoreActivity callbackActivity = controller.callbackActivity;
                    // Donations are only attempted in phase 2. Any other phase just shows a wait
                    // message.
                    if (controller.phase != 2) {
                        callbackActivity.showSnack("還沒連上 Google Play，請稍候再試。");

                    } else {
                        // The attempt is recorded with the product details before the existing
                        // purchases are checked, so blocked attempts are recorded too.
                        controller.connection.recordPurchase(productId, controller.productDetails.get(productId));
                        // A payment still processing for this amount blocks the donation; an earlier
                        // completed purchase of it is finished in the background before the new one starts.
                        Purchase leftover = null;
                        // The loop returns as soon as a PENDING (state 2) purchase of this product
                        // appears. When several PURCHASED (state 1) matches exist, the last one is
                        // kept.
                        for (Purchase p : (java.util.List<Purchase>) controller.purchases) {
                            if (!productId.equals(BillingManager.firstProductId(p))) continue;
                            if (p.getPurchaseState() == 2) {
                                callbackActivity.showSnack("這個金額有一筆付款處理中，付款完成後才能再贊助。");

                                return;
                            }
                            if (p.getPurchaseState() == 1) {
                                leftover = p;
                            }

                        }

                        // A completed earlier purchase is consumed on a background executor. The
                        // relaunch runnable passed in the callback starts the new purchase flow
                        // once consumption reports back.
                        if (leftover != null) {
                            ViewModelSupport.recordPurchase(controller.context, productId, leftover.getPurchaseToken(), leftover.getPurchaseTime());
                            // The flag is set before the consume is queued.
                            controller.purchaseStarted = true;
                            BillingClient2 billing = controller.billing;
                            Purchase pending = leftover;
                            Runnable relaunch = () -> controller.launchPurchase(productId, null);
                            AppExecutors.execute(() -> billing.consume(pending.getPurchaseToken(), productId, pending.getOrderId(), new CountdownController(new ConsumeRelaunchCallback(relaunch), pending, true, new java.util.concurrent.atomic.AtomicInteger(1))));

                        } else {
                            controller.launchPurchase(productId, null);

                        }

                    }

                }
                break;
            }

            case 3: {

                AnalyticsEvents.logButtonPress("store_change_plan_open", "store");
                PurchaseState cur = storeActivity.controller.state;   // only offer "other plans" when there's already an active subscription
                if (cur != null && cur.hasActiveSubscription()) {
                    // The first record's product is treated as the current plan, and only the
                    // remaining plans are offered.
                    ArrayList<StoreCatalogView.Plan> others = storeActivity.otherPlans(((PurchaseRecord) cur.records.get(0)).productId);
                    if (!others.isEmpty()) {
                        String[] labels = new String[others.size()];
                        for (int i = 0; i < others.size(); i++) {
                            // Each label pairs the plan name with the formatted price from that
                            // plan's product details.
                            labels[i] = others.get(i).name + " · " + KNYStoreActivity.formatPriceLine(storeActivity.controller.productDetails.get(others.get(i).productId));

                        }

                        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(storeActivity);
                        dialog.setTitle("變更方案");
                        // The handler receives the same list the labels were built from, so a
                        // tapped index maps to the matching plan.
                        dialog.setItems(labels, new DialogClickHandler(storeActivity, 1, others));
                        // Without a listener the button just closes the dialog.
                        dialog.setNegativeButton("取消", null);
                        dialog.show();

                    }

                }
                break;
            }

            case 4: {

                // Open Google Play's subscription manager directly so the user can manage/cancel.
                AnalyticsEvents.logButtonPress("store_manage_subscription", "store");
                BillingManager controller = storeActivity.controller;
                PurchaseState cur = controller.state;
                // The general subscriptions page is used when no active subscription is known.
                String url = "https://play.google.com/store/account/subscriptions";
                if (cur != null && cur.hasActiveSubscription()) {
                    String productId = ((PurchaseRecord) cur.records.get(0)).productId;
                    // With an active subscription, the link names the first record's product and
                    // this app's package.
                    url = "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + controller.context.getPackageName();

                }

                storeActivity.openUrl(url);


                break;
            }

            default: {

                AnalyticsEvents.logButtonPress("store_redeem", "store");
                String url = null;
                try {
                    // If the config cannot be loaded, the exception is ignored and url stays null.
                    url = AppConfigLoader.fromContext(storeActivity).links.redeem;

                } catch (Exception ignored) {

                }


                // TextUtils.isEmpty covers both null and an empty link, falling back to the Play
                // redeem page.
                storeActivity.openUrl(TextUtils.isEmpty(url) ? "https://play.google.com/redeem?code=" : url);

                break;
            }

        }

    }

}
