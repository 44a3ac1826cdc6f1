/*
 * Holds one mutable CacheStore reference in the public field product.
 */
package BriveVo;

public final class LicenseHolder {

    public CacheStore product;
}
