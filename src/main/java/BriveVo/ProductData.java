/*
 * Immutable value holder for a product id; equality, hashing and text form all come only from
 * productId.
 */
package BriveVo;

/**
 * 產品資料。
 */
public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) { this.productId = productId; }

        @Override public boolean equals(Object obj) { if (obj == this) return true; if (!(obj instanceof ProductData)) return false; return productId .equals(((ProductData)obj).productId); }
        /**
         * Equal ids give equal hashes because the same constant is XORed into each.
         */
        @Override public int hashCode() { int result = productId .hashCode(); return result ^ 0xF4243; }
        @Override public String toString() { return "ProductData{" + "productId=" + productId + "}"; }
}
