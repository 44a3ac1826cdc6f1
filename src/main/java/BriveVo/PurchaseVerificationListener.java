package BriveVo;

import java.util.ArrayList;

/**
 * Result of BillingClient2.queryPurchases: the purchases of both product types, and whether
 * both queries succeeded.
 */
public interface PurchaseVerificationListener {
    void onPurchaseVerified(ArrayList purchases, boolean success);
}
