/*
 * Decides whether a menu tab is shown. A null or hidden tab is dropped, and a tab with an ad needs
 * adEligible. The remaining tabs pass only if MenuItemFilter.whenMatches accepts their when
 * condition for the given state and time.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.MenuState;

public final class MenuTabFilter {

    private MenuTabFilter() {}

    /**
     * 等同 {@code ignoreOpenable} 為 false 的判斷。
     */
    public static boolean isVisible(MenuTab tab,
                                    boolean adEligible,
                                    MenuState se,
                                    long nowMs) {
        return isVisible(tab, adEligible, se, nowMs, false);
    }

    public static boolean isVisible(MenuTab tab,
                                    boolean adEligible,
                                    MenuState se,
                                    long nowMs,
                                    boolean ignoreOpenable) {
        if (tab == null || !tab.isVisible()) return false;
        // A tab without an ad ignores adEligible entirely.
        if (tab.ad != null && !adEligible) return false;
        return MenuItemFilter.whenMatches(tab.when, se, nowMs, ignoreOpenable);
    }
}
