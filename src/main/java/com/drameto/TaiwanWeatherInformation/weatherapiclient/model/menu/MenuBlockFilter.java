package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

/** Gates for a block on a page ({@link MenuSection}); true iff ALL hold:
 *  component known, {@code enabled} not explicitly false, {@code minVersion} <= version,
 *  {@code ad} allowed, {@code requiresEntitlement} satisfied, now within {@code schedule}. */
public final class MenuBlockFilter {
    private MenuBlockFilter() {}

    /**
     * Mirrors the tile rules in MenuItemFilter and uses its constants, so blocks and tiles accept
     * the same entitlement strings.
     */
    private static boolean isEntitled(String requires, boolean adsAllowed) {
        if (requires == null) return true; // no gate
        switch (requires) {
            case MenuItemFilter.ENTITLEMENT_ADS_ALLOWED: return adsAllowed;
            // premium is the exact inverse of ads-allowed, so for a given flag exactly one of the
            // two passes.
            case MenuItemFilter.ENTITLEMENT_PREMIUM:     return !adsAllowed;
            default:                                     return false; // unknown entitlement fails closed
        }
    }

    public static boolean isVisible(MenuSection section,
                                    int appVersion,
                                    boolean adSurfacesAllowed,
                                    long nowMillis) {
        if (section == null || section.component == null) return false;
        if (BlockComponent.fromString(section.component) == BlockComponent.UNKNOWN) return false;
        if (Boolean.FALSE.equals(section.enabled)) return false;
        // A missing minVersion or android bound passes. ios is never compared here. For example,
        // build 120 against android 125 is hidden, while equal versions pass.
        if (section.minVersion != null && section.minVersion.android != null
                && appVersion < section.minVersion.android) return false;
        if (section.ad != null && !adSurfacesAllowed) return false;
        if (!isEntitled(section.requiresEntitlement, adSurfacesAllowed)) return false;
        // Checked last. This is the only gate that depends on the clock.
        if (!ScheduleSpec.isWithin(section.schedule, nowMillis)) return false;
        return true;
    }
}
