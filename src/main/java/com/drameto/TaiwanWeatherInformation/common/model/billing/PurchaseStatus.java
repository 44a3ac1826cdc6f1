/*
 * Holds one snapshot of a user's purchase state, combining a one-time unlock and subscription
 * details in a single mutable object. Callers either pass all eight values to the full
 * constructor, or start from the no-argument constructor's empty state and adjust fields through
 * setters. No method derives one field from another, so the code that sets adUnlocked,
 * isPremiumUser, purchaseType and subscriptionState must keep them consistent.
 */
package com.drameto.TaiwanWeatherInformation.common.model.billing;

/**
 * 購買狀態資訊類別
 * 整合永久授權與訂閱制的購買資訊
 */
public class PurchaseStatus {

    /**
     * Kind of purchase behind the status; NONE is the value the no-argument constructor gives.
     */
    public enum PurchaseType {
        NONE,       // 未購買
        PERMANENT,  // 永久授權
        ANNUAL,     // 年訂閱
        QUARTERLY,  // 季訂閱
        MONTHLY     // 月訂閱
    }

    /**
     * Lifecycle of a subscription; the class stores it as set and never changes it by itself, for
     * example when expiryTime passes.
     */
    public enum SubscriptionState {
        NONE,           // 無訂閱
        ACTIVE,         // 訂閱中
        EXPIRING_SOON,  // 即將到期
        CANCELED,       // 已取消
        EXPIRED         // 已到期
    }

    /** 是否已解鎖廣告 */
    private boolean adUnlocked;

    /** 是否為 Premium 使用者 */
    private boolean isPremiumUser;

    /** 購買類型 */
    private PurchaseType purchaseType;

    /** 訂閱狀態 */
    private SubscriptionState subscriptionState;

    /** 產品 ID */
    private String productId;

    /** 購買日期 */
    private long purchaseTime;

    /** 到期日期 (訂閱制) */
    private long expiryTime;

    /** 是否自動續訂 */
    private boolean autoRenewing;

    // Constructor
    public PurchaseStatus(boolean adUnlocked, boolean isPremiumUser,
                          PurchaseType purchaseType, SubscriptionState subscriptionState,
                          String productId, long purchaseTime,
                          long expiryTime, boolean autoRenewing) {
        // Each argument is stored unchanged, including null enums or a null productId.
        this.adUnlocked = adUnlocked;
        this.isPremiumUser = isPremiumUser;
        this.purchaseType = purchaseType;
        this.subscriptionState = subscriptionState;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.expiryTime = expiryTime;
        this.autoRenewing = autoRenewing;
    }

    // Constructor
    public PurchaseStatus() {
        // Empty state: nothing unlocked, both enums NONE, productId an empty string rather than
        // null, and zero for both times, so the enum and productId getters return non-null values
        // until a setter changes them.
        this.adUnlocked = false;
        this.isPremiumUser = false;
        this.purchaseType = PurchaseType.NONE;
        this.subscriptionState = SubscriptionState.NONE;
        this.productId = "";
        this.purchaseTime = 0L;
        this.expiryTime = 0L;
        this.autoRenewing = false;
    }

    // Getters and Setters
    public boolean isAdUnlocked() {
        return adUnlocked;
    }

    public void setAdUnlocked(boolean adUnlocked) {
        this.adUnlocked = adUnlocked;
    }

    public boolean isPremiumUser() {
        return isPremiumUser;
    }

    public void setPremiumUser(boolean premiumUser) {
        // The setter drops the "is" prefix while the getter keeps it, following the usual bean
        // naming for boolean properties.
        isPremiumUser = premiumUser;
    }

    public PurchaseType getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }

    public SubscriptionState getSubscriptionState() {
        return subscriptionState;
    }

    public void setSubscriptionState(SubscriptionState subscriptionState) {
        this.subscriptionState = subscriptionState;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    @Override
    public String toString() {
        // productId is wrapped in single quotes so an empty or space-padded id is still visible in
        // the output.
        return "PurchaseStatus{" +
                "adUnlocked=" + adUnlocked +
                ", isPremiumUser=" + isPremiumUser +
                ", purchaseType=" + purchaseType +
                ", subscriptionState=" + subscriptionState +
                ", productId='" + productId + '\'' +
                ", purchaseTime=" + purchaseTime +
                ", expiryTime=" + expiryTime +
                ", autoRenewing=" + autoRenewing +
                '}';
    }
}
