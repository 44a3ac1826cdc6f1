package BriveVo;

import java.util.ArrayList;

/**
 * The ad-free licence found in the Play purchases (PurchaseManager.refreshPurchaseStatus): the
 * permanent licence if one is bought, the active ad-free subscriptions, and the purchases still
 * pending payment (which grant nothing yet).
 */
public final class PurchaseState {

    /** The first bought permanent licence; null when there is none. */
    public final PurchaseRecord permanent;

    /** Active (purchased) ad-free subscriptions, in the order Play returned them. */
    public final ArrayList records;

    /** Permanent or subscription purchases whose payment is still pending. */
    public final ArrayList pendingPurchases;

    public PurchaseState(PurchaseRecord permanent, ArrayList records, ArrayList pendingPurchases) {
        this.permanent = permanent;
        this.records = records;
        this.pendingPurchases = pendingPurchases;
    }

    /** True while a permanent licence or an active subscription removes the ads. */
    public final boolean isActive() {
        return permanent != null || !records.isEmpty();
    }

    public final boolean isAdFree() {
        return isActive();
    }

    public final boolean hasActiveSubscription() {
        return !records.isEmpty();
    }

    /** Whether there is a subscription to change the plan from. */
    public final boolean hasPurchases() {
        return !records.isEmpty();
    }
}
