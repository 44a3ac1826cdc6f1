/*
 * Keeps a snapshot of the product about to be bought and reports each billing event together with
 * it. recordPurchase stores the product id, details and price as pendingPurchase. onPurchaseEvent
 * reads that snapshot, passes it with the event to an event-logging task, and drops it after a
 * purchase result or a failed launch. recordPurchase therefore has to be called before the launch
 * it describes.
 */
package BriveVo;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public final class PlayStorePurchaseHandler implements PurchaseObserver {
    public final FcmTokenStore storage;
    public CachedPurchase pendingPurchase;

    public PlayStorePurchaseHandler(Context context) {
        Context appContext = context.getApplicationContext();

        storage = new FcmTokenStore(appContext, false);
    }

    public final void recordPurchase(String productId, ProductDetails details) {
        long priceMicros = BillingClient2.priceMicros(details);
        String priceLabel = BillingClient2.formattedPrice(details);
        Pattern pattern = PurchaseValidator.ProductIdPattern;

        CachedPurchase cached = new CachedPurchase();

        // Each recorded purchase gets a fresh random UUID in lowercase as its request id.
        cached.requestId = UUID.randomUUID().toString().toLowerCase(Locale.ROOT);
        cached.productId = productId;
        cached.title = details != null ? details.getTitle() : null;
        cached.productType = details != null ? details.getProductType() : null;
        cached.priceMicros = priceMicros;
        // A negative priceMicros means there is no usable price, so both price and currency stay
        // null. An empty label nulls only price.
        cached.price = (priceMicros >= 0 && !priceLabel.isEmpty()) ? priceLabel : null;
        cached.currency = priceMicros >= 0 ? BillingClient2.currencyCode(details) : null;

        pendingPurchase = cached;
    }

    /**
     * 交易回呼：送出分析與事件紀錄；購買結果或失敗的下單會清掉快取。
     */
    @Override
    public final void onPurchaseEvent(BillingEvent event) {
        // The snapshot is captured before this method may clear the field, so the event task still
        // receives it for the event that clears it.
        CachedPurchase pending = pendingPurchase;
        AppUtil.runSafely(
                new TaskRunnable3(16, event),
                "StorePlayLog.analytics");
        if (event.responseCode == 5) {
            // Google Play 回 DEVELOPER_ERROR 時另行回報例外
            AppUtil.reportSafely(
                    "商城：Google Play 回 developer_error（" + event.event + "）",
                    new IllegalStateException(
                            "Google Play DEVELOPER_ERROR: " + event));
        }
        AppUtil.runSafely(
                new TaskDispatcher(26, this, event, pending),
                "StorePlayLog.event");

        // Any purchase_result clears the snapshot. A launch clears it only when its response code
        // is non-zero, so a successful launch keeps it for the later result.
        boolean clearCache =
                "purchase_result".equals(event.event)
                        || ("launch".equals(event.event) && event.responseCode != 0);
        if (clearCache) {
            pendingPurchase = null;
        }
    }
}
