package BriveVo;

/**
 * The purchase the store is about to launch, kept by PlayStorePurchaseHandler so that later
 * billing events (launch, result, acknowledge) can be logged with its attempt id, product and
 * price.
 */
public final class CachedPurchase {
    /** Lower-case random UUID identifying this purchase attempt. */
    public String requestId;
    public String productId;
    public String productType;
    public String title;
    /** -1 when no price is known. */
    public long priceMicros = -1L;
    /** Formatted price, or null. */
    public String price;
    /** ISO 4217 code of the price, or null. */
    public String currency;
}
