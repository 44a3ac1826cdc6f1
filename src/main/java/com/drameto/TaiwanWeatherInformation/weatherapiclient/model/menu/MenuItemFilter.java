package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

/** The five gates for a single menu tile:
 *  visible iff has action AND enabled + minVersion + ad + requiresEntitlement all pass. */
public final class MenuItemFilter {
    private MenuItemFilter() {}

    /** Entitlement a tile can require (used with {@link MenuItem#requiresEntitlement}). */
    public static final String ENTITLEMENT_ADS_ALLOWED = "ads-allowed";
    /** Inverse gate: tile shown only when ad surfaces are not allowed. */
    public static final String ENTITLEMENT_PREMIUM = "premium";

    /**
     * Unlike MenuBlockFilter, there is no component or schedule check here, but a non-null action
     * is required.
     */
    public static boolean isVisible(MenuItem item, int appVersion, boolean adSurfacesAllowed) {
        if (item == null || item.action == null) return false;             // no action: not rendered
        if (Boolean.FALSE.equals(item.enabled)) return false;              // explicitly disabled
        // For example, build 120 with minVersion.android 125 is hidden, while equal versions pass.
        if (item.minVersion != null && item.minVersion.android != null
                && appVersion < item.minVersion.android) return false;     // app build too old
        if (item.ad != null && !adSurfacesAllowed) return false;           // ad tile hidden when ads not allowed
        // The ad gate runs first, so a tile with both ad and premium is always hidden: the ad
        // check rejects it when ads are off, and premium rejects it when ads are on.
        if (item.requiresEntitlement == null) return true;                 // no gate
        switch (item.requiresEntitlement) {
            case ENTITLEMENT_ADS_ALLOWED: return adSurfacesAllowed;
            case ENTITLEMENT_PREMIUM:     return !adSurfacesAllowed;
            default:                      return false;                    // unknown entitlement fails closed
        }
    }
}
