/*
 * Runs the in-app store screen: an ad-free section (owned permanent unlock, active or pending
 * subscription, purchasable plans), a donation grid and a redeem row, all drawn from one
 * BillingManager. onCreate binds views, wires clicks, creates the controller and starts its first
 * load. refreshUi rebuilds every section from the controller's phase, catalog, purchase state and
 * product-details map, and does nothing while the controller is null. onResume re-prepares or
 * re-queries on later resumes, and onDestroy stops billing work. The public callbacks report
 * restore results, show snacks and open the donation thanks screen.
 */
package com.drameto.TaiwanWeatherInformation.knystore;

import BriveVo.AdCardTask;
import BriveVo.StoreRewardedCard;
import BriveVo.Marker;
import BriveVo.BillingManager;
import BriveVo.StringUtils;
import BriveVo.ErrorNotifier;
import BriveVo.StoreActionClickListener;
import BriveVo.PaddedLayoutChangeListener;
import BriveVo.RewardGlowLayoutListener;
import BriveVo.RowClickListener;
import BriveVo.BaseActivity2;
import BriveVo.PurchaseState;
import BriveVo.TaskRunnable3;
import BriveVo.AppExecutors;
import BriveVo.PurchaseRecord;
import androidx.core.content.ContextCompat;
import BriveVo.BillingClient2;
import BriveVo.StoreColorIds;
import BriveVo.ResourceLayouts;
import BriveVo.ResourceIds2;
import BriveVo.Analytics;
import com.google.android.material.snackbar.Snackbar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements Marker and passes itself to BillingManager as both context and second argument.
 */
public class KNYStoreActivity extends BaseActivity2 implements Marker {

    /**
     * Null until onCreate assigns it after the views are bound; refreshUi and
     * onSubscriptionStateReady return early while it is null.
     */
    public BillingManager controller;
    public StoreRewardedCard rewardedCard;

    /**
     * Kept across refreshUi calls. It is replaced by the catalog default, or by the first
     * available plan, whenever it is no longer among the plans on show.
     */
    public String selectedPlanId;
    public String selectedDonationId;
    /**
     * Stays "other" unless the intent carries a non-empty kny_store_source extra. It is sent with
     * the screen-view event on every resume.
     */
    public String sourceName = "other";
    /**
     * Cleared by the first onResume, which then returns before any billing call.
     */
    public boolean firstResume = true;

    public View rootView;
    public MaterialButton restoreButton;
    public View adFreeSection;
    public View permanentCard;
    public View subscriptionCard;

    public TextView currentPlanText;
    public TextView currentPriceText;
    public TextView currentCycleText;
    public TextView currentStateText;

    public MaterialButton changePlanButton;
    public View subscriptionNoteView;
    public View pendingCard;
    public TextView pendingBodyText;
    public View adStatusRow;
    public TextView subscriptionsDescText;
    public LinearLayout plansContainer;
    public MaterialButton subscribeButton;
    public View subscribeNoteView;
    public View adFreeProgress;
    public TextView adFreeMessageText;

    public View donationsSection;
    public TextView donationsDescText;
    public LinearLayout donationsContainer;
    public MaterialButton donateButton;
    public TextView donationsMessageText;
    public View donationsStarNote;

    public View redeemSection;

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final String getScreenName() {
        return "store";
    }

    @Override
    public final int getAppBarLayoutId() {
        return ResourceIds2.appbar_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceLayouts.activity_kny_store);
        setSupportActionBar((Toolbar) findViewById(ResourceIds2.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Example 商城");

        // Cleared because onResume logs the screen view itself, with the source parameter
        // attached.
        autoLogScreenView = false;
        // Catching Exception and Error means a bad intent extra can't abort onCreate; sourceName
        // then keeps its default.
        try {
            String src = getIntent() != null ? getIntent().getStringExtra("kny_store_source") : null;
            if (src != null && !src.isEmpty())
                sourceName = src;
        } catch (Exception | Error ignored) {
        }

        // Must run before wireClicks and refreshUi, which dereference the bound fields.
        bindViews();
        wireClicks();
        setupScrollUnderAdBar();

        // Created before the block below, which reads rewardedCardView from it.
        rewardedCard = new StoreRewardedCard(this);
        try {
            // Only when the kny_store_scroll_rewarded extra is true does the card view get a
            // layout listener that also holds the scroll view. Any failure is swallowed.
            if (getIntent() != null && getIntent().getBooleanExtra("kny_store_scroll_rewarded", false)) {
                View scrollView = findViewById(ResourceIds2.store_scroll);
                rewardedCard.rewardedCardView.addOnLayoutChangeListener(new RewardGlowLayoutListener(this, scrollView, 0));
            }
        } catch (Exception | Error ignored) {
        }

        // Created after the views exist, so the refreshUi call below is the first one that draws
        // anything.
        controller = new BillingManager(this, this);

        // startup (owned products from the saved purchase log) and reset are both issued here, which is why onResume skips its own refresh on
        // the first resume.
        refreshUi();
        controller.refreshOwnedProducts();
        AppExecutors.execute(new TaskRunnable3(13, controller.dataManager));
        controller.reset();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logScreenViewWithParam("store", this, "source", sourceName);
        // Each lifecycle call on the card goes through runGuarded, with a label naming the
        // callback.
        rewardedCard.runGuarded(new AdCardTask(rewardedCard, 3), "StoreRewardedCard.onResume");

        if (firstResume) {
            firstResume = false;
            return;
        }

        // 再次回到畫面：連線失敗就重新連線，已就緒就重新查詢
        if (controller.ended || controller.purchaseStarted)
            return;
        // refreshUi reads phase 1 as loading, 2 as catalog ready and 3 as a failed prepare. So a
        // failed prepare is retried with reset, and a ready store re-checks subscriptions with the
        // reason "store_open". Phase 1 issues nothing.
        if (controller.phase == 3)
            controller.reset();
        else if (controller.phase == 2)
            controller.checkSubscriptions("store_open", Collections.emptyList(), null);
    }

    @Override
    public final void onPause() {
        // The card is handled before super.onPause runs.
        rewardedCard.runGuarded(new AdCardTask(rewardedCard, 0), "StoreRewardedCard.onPause");
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Null checks let onDestroy finish even if onCreate stopped before these fields were
        // assigned.
        if (rewardedCard != null) {
            rewardedCard.runGuarded(new AdCardTask(rewardedCard, 2), "StoreRewardedCard.onDestroy");
        }
        if (controller != null) {
            // Set first, so the ended check in onResume issues no more billing work for this
            // controller.
            controller.ended = true;
            BillingClient2 billing = controller.billing;
            try {
                // Exceptions from endConnection are swallowed so the handler cleanup and
                // super.onDestroy still run.
                billing.billingClient.endConnection();
            } catch (Exception e) {
            }
            // Passing null removes every pending callback and message queued on the billing
            // handler.
            billing.mainHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    /**
     * findViewById returns null for an id missing from activity_kny_store, and that null would
     * surface later in wireClicks or refreshUi.
     */
    private void bindViews() {
        rootView = findViewById(ResourceIds2.store_root);
        restoreButton = findViewById(ResourceIds2.button_restore);
        adFreeSection = findViewById(ResourceIds2.section_ad_free);
        permanentCard = findViewById(ResourceIds2.card_permanent);
        subscriptionCard = findViewById(ResourceIds2.card_subscription);
        currentPlanText = findViewById(ResourceIds2.text_current_plan);
        currentPriceText = findViewById(ResourceIds2.text_current_price);
        currentCycleText = findViewById(ResourceIds2.text_current_cycle);
        currentStateText = findViewById(ResourceIds2.text_current_state);
        changePlanButton = findViewById(ResourceIds2.button_change_plan);
        subscriptionNoteView = findViewById(ResourceIds2.text_subscription_note);
        pendingCard = findViewById(ResourceIds2.card_pending);
        pendingBodyText = findViewById(ResourceIds2.text_pending_body);
        adStatusRow = findViewById(ResourceIds2.row_ad_status);
        subscriptionsDescText = findViewById(ResourceIds2.text_subscriptions_desc);
        plansContainer = findViewById(ResourceIds2.container_plans);
        subscribeButton = findViewById(ResourceIds2.button_subscribe);
        subscribeNoteView = findViewById(ResourceIds2.text_subscribe_note);
        adFreeProgress = findViewById(ResourceIds2.progress_ad_free);
        adFreeMessageText = findViewById(ResourceIds2.text_ad_free_message);

        donationsSection = findViewById(ResourceIds2.section_donations);
        donationsDescText = findViewById(ResourceIds2.text_donations_desc);
        donationsContainer = findViewById(ResourceIds2.container_donations);
        donateButton = findViewById(ResourceIds2.button_donate);
        donationsMessageText = findViewById(ResourceIds2.text_donations_message);
        donationsStarNote = findViewById(ResourceIds2.text_donations_star_note);

        redeemSection = findViewById(ResourceIds2.section_redeem);
    }

    /**
     * Each listener receives this activity and a code that picks the action. Codes 0 to 5 go to
     * restore, subscribe, donate, change plan, manage subscription and the redeem row.
     */
    private void wireClicks() {
        restoreButton.setOnClickListener(new StoreActionClickListener(this, 0));
        subscribeButton.setOnClickListener(new StoreActionClickListener(this, 1));
        donateButton.setOnClickListener(new StoreActionClickListener(this, 2));
        changePlanButton.setOnClickListener(new StoreActionClickListener(this, 3));

        // The manage-subscription button and redeem row are wired here but not kept in fields.
        findViewById(ResourceIds2.button_manage_subscription)
                .setOnClickListener(new StoreActionClickListener(this, 4));

        findViewById(ResourceIds2.row_redeem).setOnClickListener(new StoreActionClickListener(this, 5));
    }

    /**
     * The listener fires on every relayout of the scroll view and is handed the inner content
     * view.
     */
    private void setupScrollUnderAdBar() {
        View scrollView = findViewById(ResourceIds2.store_scroll);
        View content = findViewById(ResourceIds2.store_content);
        scrollView.addOnLayoutChangeListener(new PaddedLayoutChangeListener(this, content, 0));
    }

    // ==== UI ====

    public final void refreshUi() {
        // Guards the calls made before onCreate creates the controller.
        if (controller == null)
            return;
        StoreCatalogView catalog = controller.catalog;
        PurchaseState purchaseState = controller.state;
        int phase = controller.phase;
        boolean hasCatalog = phase == 2;
        boolean prepareFailed = phase == 3;

        // Restore is disabled only while phase is 1.
        restoreButton.setEnabled(phase != 1);

        boolean hasPermanent = purchaseState != null && purchaseState.permanent != null;
        boolean hasSubscription = purchaseState != null && purchaseState.hasActiveSubscription();
        boolean hasPendingSubscription = purchaseState != null && !purchaseState.pendingPurchases.isEmpty();

        permanentCard.setVisibility(hasPermanent ? View.VISIBLE : View.GONE);
        subscriptionCard.setVisibility(hasSubscription ? View.VISIBLE : View.GONE);
        subscriptionNoteView.setVisibility(View.GONE);

        // Only the first record is shown, so the card reflects records.get(0) when several exist.
        if (hasSubscription) {
            PurchaseRecord sub = (PurchaseRecord) purchaseState.records.get(0);
            ProductDetails pd = controller.productDetails.get(sub.productId);
            currentPlanText.setText("解除廣告 · " + describeCycle(sub.productId));
            // formatPriceAmount is given pd even when no details are loaded for the product; an
            // empty result shows a dash.
            String priceLine = BillingClient2.formatPriceAmount(pd);
            currentPriceText.setText(priceLine.isEmpty() ? "—" : priceLine);
            ProductDetails.PricingPhase pricingPhase = pd != null ? BillingClient2.lastPricingPhase(pd) : null;
            String cycle = formatPeriod(pricingPhase != null ? pricingPhase.getBillingPeriod() : "");
            String currency = BillingClient2.currencyCode(pd);
            // With currency "TWD" and a one-month period this gives "TWD / 月". An empty currency
            // leaves just the cycle, an empty cycle leaves just the currency, and an empty result
            // hides the row.
            currentCycleText.setText(TextUtils.isEmpty(currency) ? cycle
                    : (cycle.isEmpty() ? currency : currency + " / " + cycle));
            currentCycleText.setVisibility(currentCycleText.getText().length() > 0 ? View.VISIBLE : View.GONE);
            currentStateText.setText(sub.autoRenewing
                    ? "自動續訂中"
                    : "已取消自動續訂，本期結束後失效");
            // The note is shown only while the subscription auto-renews.
            subscriptionNoteView.setVisibility(sub.autoRenewing ? View.VISIBLE : View.GONE);
            // Change plan appears only when another loaded, catalog-enabled plan exists.
            changePlanButton.setVisibility(!otherPlans(sub.productId).isEmpty() ? View.VISIBLE : View.GONE);
        }

        pendingCard.setVisibility(hasPendingSubscription ? View.VISIBLE : View.GONE);
        if (hasPendingSubscription) {
            PurchaseRecord pending = (PurchaseRecord) purchaseState.pendingPurchases.get(0);
            pendingBodyText.setText("「" + describeCycle(pending.productId) +
                    "」付款完成後會自動生效。");
        }

        // canSubscribeNow tests isActive, while productsLoaded tests only hasActiveSubscription.
        // Both also need an empty pending list.
        boolean canSubscribeNow = purchaseState != null && !purchaseState.isActive()
                && purchaseState.pendingPurchases.isEmpty();
        boolean productsLoaded = purchaseState != null && !purchaseState.hasActiveSubscription()
                && purchaseState.pendingPurchases.isEmpty();
        boolean canSubscribe = hasCatalog && productsLoaded && catalog != null && catalog.subscriptionsEnabled;
        // Donations need a ready catalog with donations enabled, a non-empty id list, and
        // controller.paused set.
        boolean canDonate = hasCatalog && catalog != null && catalog.donationsEnabled && !catalog.donationIds.isEmpty()
                && controller.paused;

        ArrayList<StoreCatalogView.Plan> available = canSubscribe ? availablePlans(catalog) : new ArrayList<>();
        String storeMessage = null;
        boolean showAdFreeProgress = false;
        // The first matching branch wins. For example, with phase 2, a non-null state, nothing
        // owned or pending, a null catalog and checkoutPending false, only the progress view
        // shows.
        if (prepareFailed) {
            storeMessage = "連不上 Google Play，所以看不到商品。\n\n請確認這台手機有安裝並登入「Google Play 商店」，網路也連得上，然後再進來一次。";
        } else if (phase == 1) {
            showAdFreeProgress = true;
        } else if (purchaseState == null) {
            if (controller.connected) {
                storeMessage = "暫時查不到您的購買紀錄。\n\n請稍後按右上角「還原購買」再試一次。";
            } else {
                showAdFreeProgress = true;
            }
        } else if (productsLoaded && catalog == null) {
            if (controller.checkoutPending) {
                storeMessage = "拿不到商品清單。\n\n請確認網路可以連線，稍後再進來看看。";
            } else {
                showAdFreeProgress = true;
            }
        } else if (!canSubscribe || !available.isEmpty()) {
            showAdFreeProgress = false;
        } else if (controller.paused) {
            storeMessage = "Google Play 查不到訂閱方案的價格，請稍後再進來看看。";
        } else {
            showAdFreeProgress = true;
        }

        adFreeProgress.setVisibility(showAdFreeProgress ? View.VISIBLE : View.GONE);
        adFreeMessageText.setVisibility(storeMessage != null ? View.VISIBLE : View.GONE);
        adFreeMessageText.setText(storeMessage);
        // Hidden only when the catalog turns subscriptions off, nothing is owned or pending, and
        // neither progress nor a message is shown.
        boolean adFreeSectionHidden = catalog != null && !catalog.subscriptionsEnabled && canSubscribeNow
                && showAdFreeProgress == false && storeMessage == null;
        adFreeSection.setVisibility(adFreeSectionHidden ? View.GONE : View.VISIBLE);

        adStatusRow.setVisibility(canSubscribeNow && (catalog == null || catalog.subscriptionsEnabled)
                ? View.VISIBLE : View.GONE);
        subscriptionsDescText.setText(catalog != null ? catalog.subscriptionsDescription
                : "取得解除廣告授權，就不會再看到廣告訊息。");

        plansContainer.setVisibility(available.isEmpty() ? View.GONE : View.VISIBLE);
        subscribeButton.setVisibility(available.isEmpty() ? View.GONE : View.VISIBLE);
        subscribeNoteView.setVisibility(available.isEmpty() ? View.GONE : View.VISIBLE);
        if (!available.isEmpty()) {
            ArrayList<String> availableIds = new ArrayList<>();
            for (StoreCatalogView.Plan p : available)
                availableIds.add(p.productId);
            // If available ids are [a, b] and the old selection is c, the selection becomes the
            // catalog default when it is a or b, and otherwise a.
            if (selectedPlanId == null || !availableIds.contains(selectedPlanId)) {
                selectedPlanId = availableIds.contains(catalog.defaultPlanId)
                        ? catalog.defaultPlanId : availableIds.get(0);
            }
            // Cleared first so repeated refreshes don't stack duplicate rows.
            plansContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this);
            for (StoreCatalogView.Plan plan : available) {
                View row = inflater.inflate(ResourceLayouts.store_plan_row, plansContainer, false);
                ProductDetails pd = controller.productDetails.get(plan.productId);
                ((TextView) row.findViewById(ResourceIds2.plan_name)).setText(plan.name);
                ((TextView) row.findViewById(ResourceIds2.plan_price)).setText(BillingClient2.formatPriceAmount(pd));
                ((TextView) row.findViewById(ResourceIds2.plan_currency)).setText(BillingClient2.currencyCode(pd));
                boolean selected = plan.productId.equals(selectedPlanId);
                row.setSelected(selected);
                // Row clicks carry code 10 and the plan.
                row.setOnClickListener(new RowClickListener(this, 10, plan));
                plansContainer.addView(row);
            }
            // The fallback is never kept, because selectedPlanId was just forced into the
            // available ids.
            StoreCatalogView.Plan selected = available.get(0);
            for (StoreCatalogView.Plan plan : available) {
                if (plan.productId.equals(selectedPlanId)) {
                    selected = plan;
                }
            }
            ProductDetails selectedPd = controller.productDetails.get(selected.productId);
            subscribeButton.setText("訂閱 " + selected.name + " · " + formatPriceLine(selectedPd));
        }

        boolean donationsReady = canDonate;
        donationsSection.setVisibility(donationsReady ? View.VISIBLE : View.GONE);
        if (donationsReady) {
            donationsDescText.setText(catalog.donationsDescription);
            ArrayList<String> donationIds = new ArrayList<>();
            // Keeps catalog order and drops ids with no loaded product details.
            for (String id : catalog.donationIds) {
                if (controller.productDetails.containsKey(id))
                    donationIds.add(id);
            }
            boolean hasDonationProducts = !donationIds.isEmpty();
            donationsContainer.setVisibility(hasDonationProducts ? View.VISIBLE : View.GONE);
            donateButton.setVisibility(hasDonationProducts ? View.VISIBLE : View.GONE);
            donationsMessageText.setVisibility(hasDonationProducts ? View.GONE : View.VISIBLE);
            // The text is always set but is visible only when no donation product loaded.
            donationsMessageText.setText("Google Play 查不到贊助金額，請稍後再進來看看。");
            boolean hasDonatedBefore = false;
            if (hasDonationProducts) {
                if (selectedDonationId == null || !donationIds.contains(selectedDonationId)) {
                    selectedDonationId = donationIds.contains(catalog.defaultDonationId)
                            ? catalog.defaultDonationId : donationIds.get(0);
                }
                donationsContainer.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);
                // A 9 dp gap in pixels; at density 2.0 that is 18.
                int gapPx = Math.round(getResources().getDisplayMetrics().density * 9);
                LinearLayout rowHolder = null;
                for (int i = 0; i < donationIds.size(); i++) {
                    // Three cells per row; a new horizontal row starts at indexes 0, 3, 6 and so
                    // on.
                    int col = i % 3;
                    if (col == 0) {
                        rowHolder = new LinearLayout(this);
                        rowHolder.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams lp = new LinearLayout
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Every row after the first gets the gap as its top margin.
                        if (i > 0)
                            lp.topMargin = gapPx;
                        donationsContainer.addView(rowHolder, lp);
                    }
                    String productId = donationIds.get(i);
                    View cell = inflater.inflate(ResourceLayouts.store_donation_cell, rowHolder, false);
                    ProductDetails pd = controller.productDetails.get(productId);
                    ((TextView) cell.findViewById(ResourceIds2.donation_amount)).setText(BillingClient2.formatPriceAmount(pd));
                    ((TextView) cell.findViewById(ResourceIds2.donation_currency)).setText(BillingClient2.currencyCode(pd));
                    cell.setSelected(productId.equals(selectedDonationId));
                    // A missing entry counts as 0 and shows an empty star. Three donations show
                    // the star count, and the accessibility text reads as three donations made.
                    Integer starsObj = controller.donationPrices.get(productId);
                    int stars = starsObj != null ? starsObj : 0;
                    TextView star = cell.findViewById(ResourceIds2.donation_star);
                    star.setText(stars > 0 ? StringUtils.joinWithNumber(stars, "★ × ", "") : "☆");
                    star.setTextColor(ContextCompat.getColor(this, stars > 0
                            ? StoreColorIds.store_gold : StoreColorIds.store_gold_amount_sub));
                    star.setContentDescription(stars > 0 ? StringUtils.joinWithNumber(stars, "贊助過 ", " 次") : "還沒贊助過");
                    cell.setOnClickListener(new RowClickListener(this, 11, productId));
                    LinearLayout.LayoutParams cellLp = (LinearLayout.LayoutParams) cell.getLayoutParams();
                    // Only the second and third cells get a start margin, so the gaps sit between
                    // cells.
                    if (col != 0)
                        cellLp.setMarginStart(gapPx);
                    rowHolder.addView(cell, cellLp);
                }
                // 補齊最後一列——填滿空格，讓格子寬度跟其他列一致（weight 1）
                int fillerNeeded = (3 - donationIds.size() % 3) % 3;
                for (int f = 0; f < fillerNeeded && rowHolder != null; f++) {
                    View filler = new View(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 1, 1);
                    lp.setMarginStart(gapPx);
                    rowHolder.addView(filler, lp);
                }
                ProductDetails selectedPd = controller.productDetails.get(selectedDonationId);
                donateButton.setText("♡  贊助 " + formatPriceLine(selectedPd));
                // Any shown id with an entry in donationPrices counts, even an entry of 0.
                for (String id : donationIds)
                    if (controller.donationPrices.containsKey(id)) {
                        hasDonatedBefore = true;
                        break;
                    }
            }
            donationsStarNote.setVisibility(hasDonatedBefore ? View.VISIBLE : View.GONE);
        }

        redeemSection.setVisibility(catalog != null && catalog.redeemEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps catalog order, and catalog must be non-null. Plans whose product details are not
     * loaded are left out.
     */
    public final ArrayList<StoreCatalogView.Plan> availablePlans(StoreCatalogView catalog) {
        ArrayList<StoreCatalogView.Plan> result = new ArrayList<>();
        for (StoreCatalogView.Plan plan : catalog.plans) {
            if (controller.productDetails.containsKey(plan.productId))
                result.add(plan);
        }
        return result;
    }

    /**
     * Returns an empty list when the catalog is null or has subscriptions off; refreshUi uses it
     * to show the change-plan button.
     */
    public final ArrayList<StoreCatalogView.Plan> otherPlans(String currentProductId) {
        StoreCatalogView catalog = controller.catalog;
        ArrayList<StoreCatalogView.Plan> result = new ArrayList<>();
        if (catalog != null && catalog.subscriptionsEnabled) {
            for (StoreCatalogView.Plan plan : availablePlans(catalog)) {
                if (!plan.productId.equals(currentProductId))
                    result.add(plan);
            }
        }
        return result;
    }

    /**
     * A catalog plan name takes precedence. Otherwise the billing period of the product's last
     * pricing phase is used, so "P1M" becomes "月" and then "每月", while "P3M" becomes "3 個月" and
     * then "每 3 個月". With no period, the product id substrings decide, with a generic fallback.
     */
    public final String describeCycle(String productId) {
        StoreCatalogView catalog = controller.catalog;
        ProductDetails.PricingPhase pricingPhase = null;
        String configured = catalog != null ? catalog.planName(productId) : null;
        if (!TextUtils.isEmpty(configured))
            return configured;

        ProductDetails pd = controller.productDetails.get(productId);
        if (pd != null) {
            pricingPhase = BillingClient2.lastPricingPhase(pd);
        } else {
            ConcurrentHashMap map = BillingClient2.productDetailsCache;
        }
        String cycle = formatPeriod(pricingPhase != null ? pricingPhase.getBillingPeriod() : "");
        if (!cycle.isEmpty())
            return (cycle.equals("月") || cycle.equals("年") || cycle.equals("週")) ? "每" + cycle : "每 " + cycle;
        if (productId.contains("annual"))
            return "每年";
        if (productId.contains("quarter"))
            return "每 3 個月";
        if (productId.contains("month"))
            return "每月";
        return "解除廣告";
    }

    /**
     * An empty amount gives a dash. Otherwise amount, a space and currency are joined, or just the
     * amount when the currency is empty.
     */
    public static String formatPriceLine(ProductDetails product) {
        String amount = BillingClient2.formatPriceAmount(product);
        if (amount.isEmpty())
            return "—";
        String currency = BillingClient2.currencyCode(product);
        return currency.isEmpty() ? amount : StringUtils.join(amount, " ", currency);
    }

    /**
     * Handles one-unit ISO 8601 durations: "P1Y" gives "年" and "P2W" gives "2 週". Multi-unit input
     * such as "P1Y6M" fails to parse "1Y6" and returns an empty string, as do null, "P" and
     * unknown units.
     */
    public static String formatPeriod(String iso) {
        if (iso == null || iso.length() < 3 || iso.charAt(0) != 'P')
            return "";
        char unit = iso.charAt(iso.length() - 1);
        int n;
        try {
            n = Integer.parseInt(iso.substring(1, iso.length() - 1));
        } catch (NumberFormatException ignored) {
            return "";
        }
        switch (unit) {
            case 'D':
                return n + " 天";
            case 'W':
                return n == 1 ? "週" : n + " 週";
            case 'M':
                return n == 1 ? "月" : n + " 個月";
            case 'Y':
                return n == 1 ? "年" : n + " 年";
            default:
                return "";
        }
    }

    public static final int NO_SECTION = 0;

    // ==== Actions ====

    public final void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            showSnack("這台手機沒有可以開啟 Google Play 的程式。");
        } catch (Exception exception) {
            ErrorNotifier.report(exception, "開啟網址 " + url);
        }
    }

    // ==== Callbacks ====

    public final void showSnack(String message) {
        if (!message.isEmpty() && !isFinishing()) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The restore button's purchase query finished: checked is false when it could not run (no
     * connection to Google Play). The screen itself was already refreshed from the result; the
     * snack tells the user whether any purchase was found.
     */
    public final void onSubscriptionStateReady(boolean checked) {
        if (controller == null) {
            return;
        }
        // A false flag wins, so the not-connected snack shows even if purchases are already
        // recorded.
        if (!checked) {
            showSnack("還沒連上 Google Play，請稍候再試。");
        } else if (controller.purchases.isEmpty()) {
            showSnack("這個 Google 帳號沒有可以還原的購買紀錄。");
        } else {
            showSnack("已還原您的購買紀錄。");
        }
    }

    /**
     * Does nothing once finishing. Catalog texts replace the built-in defaults. controller and
     * purchase must be non-null, and amount, currency and purchase time are passed to
     * ThanksForDonateActivity as extras.
     */
    public final void showThanks(ProductDetails product, Purchase purchase) {
        if (isFinishing())
            return;
        StoreCatalogView catalog = controller.catalog;
        String title = catalog != null ? catalog.thanksTitle : "感謝您的贊助";
        String description = catalog != null ? catalog.thanksDescription : "您的心意已收到。這份支持會用在伺服器與資料維護上，讓 App 繼續走下去。";
        String amount = BillingClient2.formatPriceAmount(product);
        String currency = BillingClient2.currencyCode(product);
        long purchaseTime = purchase.getPurchaseTime();
        startActivity(new Intent(this, ThanksForDonateActivity.class)
                .putExtra("title", title)
                .putExtra("description", description)
                .putExtra("amount", amount)
                .putExtra("currency", currency)
                .putExtra("purchaseTime", purchaseTime));
    }

}
