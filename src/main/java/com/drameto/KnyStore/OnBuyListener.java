/*
 * Callback that receives the product id of a requested purchase.
 */
package com.drameto.knystore;

public interface OnBuyListener {
    void onBuy(String productId);
}
