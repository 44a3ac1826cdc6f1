/*
 * Holds a purchases-updated notification so it can be run later. run passes the stored
 * BillingResult and purchase list to the PurchasesUpdatedListener. Both modes make the identical
 * call, so mode does not change behaviour. The list is handed over as stored, including when it is
 * null.
 */
package BriveVo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchasesUpdatedRunnable implements Runnable {
    public final int mode;
    public final PurchasesUpdatedListener listener;
    public final BillingResult result;
    public final List list;

    public PurchasesUpdatedRunnable(PurchasesUpdatedListener listener, BillingResult result, List list, int mode) {
        super();
        this.mode = mode;
        this.listener = listener;
        this.result = result;
        this.list = list;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        List list = this.list;
        BillingResult result = this.result;
        PurchasesUpdatedListener listener = this.listener;
        switch(mode) {
            case 0: {
                listener.onPurchasesUpdated(result, list);
                return;
            }
            default: {
                listener.onPurchasesUpdated(result, list);
                return;
            }
        }
    }
}
