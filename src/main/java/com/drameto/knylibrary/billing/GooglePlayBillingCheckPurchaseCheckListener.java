/*
 * Receives the outcome of MyGoolgePlayBilling.hasAnySkuIsPurchased: a matching purchase, none, or
 * failed setup.
 */
package com.drameto.knylibrary.billing;

public interface GooglePlayBillingCheckPurchaseCheckListener {
    void hasPurchased(String skuItem, String orderId, String purchaseToken);

    void notHaveAnyOne();

    void onSetupFail();
}
