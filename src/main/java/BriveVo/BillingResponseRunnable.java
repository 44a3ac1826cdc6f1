/*
 * Carries a billing event to a PurchaseObserver. Mode 0 hands the event straight to
 * onPurchaseEvent. Any other mode wraps a mode-0 copy in AppUtil.runSafely under the label
 * "PlayBillingClient.onResponse", so the delivery is the same but goes through that guarded call.
 */
package BriveVo;

public final class BillingResponseRunnable implements Runnable {
    public final int mode;
    public final PurchaseObserver owner;
    public final BillingEvent response;

    public BillingResponseRunnable(PurchaseObserver owner, BillingEvent response, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BillingEvent response = this.response;
        PurchaseObserver owner = this.owner;
        switch(mode) {
            case 0: {
                owner.onPurchaseEvent(response);
                return;
            }
            default: {
                AppUtil.runSafely(new BillingResponseRunnable(owner, response, 0), "PlayBillingClient.onResponse");
                return;
            }
        }
    }
}
