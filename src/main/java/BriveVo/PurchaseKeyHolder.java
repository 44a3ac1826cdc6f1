/*
 * Value holder that copies four slots of the given object into typed fields and compares and
 * hashes by them. equals and hashCode dereference productKey and status directly, so those two are
 * expected to be non-null. purchaseDetails and extra may be null.
 */
package BriveVo;

import java.util.Objects;

public final class PurchaseKeyHolder {
    public final PurchaseKey productKey;
    public final PurchaseDetails purchaseDetails;
    public final Timeline status;
    public final PurchaseExtra extra;

    public PurchaseKeyHolder(AppConfigManager appConfigManager) {
        this.productKey = (PurchaseKey) appConfigManager.primary;
        this.purchaseDetails = (PurchaseDetails) appConfigManager.secondary;
        this.status = (Timeline) appConfigManager.tertiary;
        this.extra = (PurchaseExtra) appConfigManager.extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseKeyHolder)) {
            return false;
        }
        PurchaseKeyHolder other = (PurchaseKeyHolder) obj;
        return this.productKey.equals(other.productKey) && Objects.equals(this.purchaseDetails, other.purchaseDetails) && this.status.equals(other.status) && Objects.equals(this.extra, other.extra);
    }

    @Override
    public final int hashCode() {
        int result = this.productKey.hashCode();
        // 961 is 31 squared, so the hash works out to ((key*961 + details)*31 + status)*31 +
        // extra, where a null details or extra counts as 0.
        int result2 = result * 961;
        PurchaseDetails purchaseDetails = this.purchaseDetails;
        int result3 = purchaseDetails == null ? 0 : purchaseDetails.hashCode();
        int result4 = result2 + result3;
        int result5 = result4 * 31;
        result = this.status.hashCode();
        int result6 = result5 + result;
        result5 = result6 * 31;
        PurchaseExtra obj = this.extra;
        if (obj != null) {
            result3 = obj.hashCode();
        } else {
            result3 = 0;
        }
        return result5 + result3;
    }
}
