package BriveVo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Product ids the user owns among a list of store products.
 */
public abstract class PurchaseSkuUtil {

    /**
     * The ids of productIds that a purchased record (state 1) holds; pending and other states
     * count as not owned. Null lists give an empty set.
     */
    public static Set getPurchasedSkus(List records, List productIds) {
        HashSet owned = new HashSet();
        if (records == null || productIds == null) {
            return owned;
        }
        HashSet wanted = new HashSet(productIds);
        for (Object o : records) {
            PurchaseRecord record = (PurchaseRecord) o;
            if (record != null && record.purchaseState == 1 && wanted.contains(record.productId)) {
                owned.add(record.productId);
            }
        }
        return owned;
    }
}
