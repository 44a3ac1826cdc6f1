package BriveVo;

/**
 * Called once the store's purchase report is saved (on the report's background thread): the
 * owned products are derived again from the updated purchase log and the store screen is
 * refreshed on the main thread.
 */
public final class StoreReportCallback implements PurchaseReportCallback {
    public final BillingManager manager;

    public StoreReportCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSaved() {
        this.manager.billing.mainHandler.post(() -> {
            // Nothing is redrawn once the store has ended.
            if (this.manager.ended) {
                return;
            }
            this.manager.refreshOwnedProducts();
            this.manager.finishActivityIfNeeded();
        });
    }
}
