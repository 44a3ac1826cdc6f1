/*
 * Describes one store product as read by Gson: its id, texts, price, flags and the label and
 * colours of its buy button, plus a billing Purchase attached at runtime. Every field except
 * purchase starts with a default. A JSON entry that omits a key therefore keeps that default when
 * Gson builds the item through the no-arg constructor. For example, an entry with only productId
 * shows a BUY button with #ffffff text on #E91E63, an empty price and both flags false.
 */
package com.drameto.weatherapiclient.model.store;

import com.google.gson.annotations.SerializedName;

import com.android.billingclient.api.Purchase;

import java.io.Serializable;

public class InventoryItem implements Serializable {

    @SerializedName("productId")
    String productId = null;

    @SerializedName("title")
    String title = null;

    @SerializedName("description")
    String description = null;

    /**
     * enable and donate both start false, so isEnable and isDonate return true only for entries
     * that set them.
     */
    @SerializedName("enable")
    boolean enable = false;

    @SerializedName("donate")
    boolean donate = false;

    /**
     * Defaults to inapp, the Play Billing type string for one-time products. A subscription entry
     * has to set its own type.
     */
    @SerializedName("productType")
    String productType = "inapp";

    @SerializedName("promoCode")
    String promoCode = null;

    @SerializedName("index")
    int index = 0;

    /**
     * Starts as an empty string, not null, unlike title, description and promoCode.
     */
    @SerializedName("price")
    String price = "";

    @SerializedName("buttonText")
    String buttonText = "BUY";

    /**
     * All colour fields are kept as hex strings such as #ffffff, and nothing in this class parses
     * them.
     */
    @SerializedName("textColor")
    String textColor = "#ffffff";

    @SerializedName("backgroundColor")
    String backgroundColor = "#303f9f";

    @SerializedName("buttonBackgroundColor")
    String buttonBackgroundColor = "#E91E63";

    @SerializedName("buttonTextColor")
    String buttonTextColor = "#ffffff";

    /**
     * This field has no serialized name, so Gson matches it by the field name purchase. It starts
     * null until setPurchase attaches a billing result.
     */
    Purchase purchase = null;


    public InventoryItem() {
    }


    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDonate() {
        return donate;
    }

    public void setDonate(boolean donate) {
        this.donate = donate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }
}
