package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

/**
 * Decides which tab to open at startup. An explicit page index always wins;
 * otherwise the last-opened tab is restored (when enabled), else the Home tab
 * (position 0).
 */
public final class LandingTabPolicy {
    private LandingTabPolicy() {}

    /** Position of the Home tab. */
    public static final int HOME_POSITION = 0;

    /**
     * @param requested   explicit page, or a negative value for none
     * @param restore     whether to reopen the last-viewed tab
     * @param persisted   last-viewed position
     * @return the position to open
     */
    public static int resolveStartupPosition(int requested, boolean restore, int persisted) {
        // Any non-negative request wins even when restore is on, and no upper bound is checked
        // here.
        if (requested >= 0) return requested;
        // A persisted 0 is Home anyway, so only positive values restore. For example, (-1, true,
        // 3) gives 3, and (-1, false, 3) gives 0.
        if (restore && persisted > 0) return persisted;
        return HOME_POSITION;
    }
}
