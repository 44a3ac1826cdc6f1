package BriveVo;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseRecord {
    public final String orderId;
    public final long purchaseTime;
    public final int purchaseState;
    public final boolean autoRenewing;
    public final String productId;
    public PurchaseRecord(String productId, int i, boolean z, long j, String orderId) {
        this.productId = productId;
        this.purchaseState = i;
        this.autoRenewing = z;
        this.purchaseTime = j;
        this.orderId = orderId;
    }

    /**
     * One record per non-empty product id. A null list gives an empty result, and null purchases
     * add nothing.
     */
    public static ArrayList fromPurchases(List list) {
        ArrayList result = new ArrayList();
        if (list == null) return result;
        for (Purchase purchase : (List<Purchase>) list) {
            // Filled per purchase and appended only after all its products are read.
            ArrayList records = new ArrayList();
            if (purchase != null) {
                purchase.III();

                int i;
                // States 1 and 2 pass through; every other value, including 0, becomes 3.
                switch (purchase.II()) {
                    case 1:
                        i = 1;
                        break;
                    case 2:
                        i = 2;
                        break;
                    default:
                        i = 3;
                        break;
                }
                ArrayList products = purchase.III();
                int size = products.size();
                int index = 0;
                while (index < size) {
                    String productId = (String) products.get(index);
                    index++;
                    if (productId != null) {
                        if (!productId.isEmpty()) {
                            boolean autoRenewing = purchase.Il.optBoolean("autoRenewing");
                            purchase.ll();
                            // A purchase with several products yields several records sharing
                            // state, auto-renew flag, time and order id.
                            PurchaseRecord record = new PurchaseRecord(productId, i, autoRenewing, purchase.Il(), purchase.lI());
                            records.add(record);
                        }
                    }
                }
            }
            result.addAll(records);
        }
        return result;
    }

}
