// Stand-in for the Mobile Ads SDK internal component module that owns one provided value (not rebuilt: play-services-ads is not served; no ad ever fills, so no component is ever built).
package BriveVo;

/** Owns the value a component provides; ValueSupplier3 hands out the owner or its value. */
public final class ValueOwner {
    public final Object value;

    public ValueOwner(Object value) {
        this.value = value;
    }
}
