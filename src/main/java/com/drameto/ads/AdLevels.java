/*
 * Classifies a house ad into one of three levels, with missing or unknown levels treated as "ad",
 * and decides whether a level may be shown.
 */
package com.drameto.ads;

/**
 * 廣告等級相關邏輯。
 */
public abstract class AdLevels {

    /**
     * 所有廣告等級，依選取順序。
     */
    public static final String[] LEVELS = {"important", "general", "ad"};

    /** 廣告的等級（null/未知 → "ad"）。 */
    public static String levelOf(AdUnitFile.HouseAd h) {
        String level = h != null ? h.level : null;
        if ("general".equals(level) || "important".equals(level)) return level;
        return "ad";
    }

    /**
     * 此等級的廣告是否可以顯示：免廣告用戶只擋 "ad" 等級。
     */
    public static boolean allowsLevel(String level, boolean adFree) {
        // Example: adFree true with "general" gives true, and adFree true with "ad" gives false;
        // with adFree false every level passes.
        return !adFree || !"ad".equals(level);
    }
}
