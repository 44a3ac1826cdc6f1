package BriveVo;

import com.android.billingclient.api.Purchase;

/**
 * Consume result of an earlier completed donation of the same product: once the consume is done
 * (confirmed or not), the new purchase is launched. The earlier purchase was already recorded
 * before the consume, so nothing is tracked for it here.
 */
public final class ConsumeRelaunchCallback implements PurchaseCallback {
    public final Runnable relaunch;

    public ConsumeRelaunchCallback(Runnable relaunch) {
        this.relaunch = relaunch;
    }

    @Override
    public final void trackPurchase(Purchase purchase, boolean confirmed) {
        // Already recorded by the store's donate button before the consume started.
    }

    @Override
    public final void finish() {
        this.relaunch.run();
    }
}
