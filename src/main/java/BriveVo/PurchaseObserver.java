package BriveVo;

/**
 * Receives the billing client's events (connect, queries, launch, acknowledge, consume) on the
 * main thread.
 */
public interface PurchaseObserver {
    void onPurchaseEvent(BillingEvent event);
}
