package BriveVo;

/**
 * Taiwan's festivals on fixed dates: solarRules by Gregorian month/day (10 rules) and lunarRules
 * by lunar month/day (14 rules, leap months excluded by the caller). Day-off years follow the
 * national holiday rules (for example 光復節 and 行憲紀念日 were days off until 2000 and again from
 * 2025).
 */
public final class FestivalTable {
    public static final int[] NONE = new int[0];

    public static final FestivalRule[] solarRules = {
            new FestivalRule("元旦", 1, 1, 1912, new int[]{1912, 2200}),
            new FestivalRule("和平紀念日", 2, 28, 1997, new int[]{1997, 2200}),
            new FestivalRule("婦女節", 3, 8, 1924, NONE),
            new FestivalRule("兒童節", 4, 4, 1931, new int[]{1997, 2000, 2011, 2200}),
            new FestivalRule("勞動節", 5, 1, 1950, new int[]{2025, 2200}),
            new FestivalRule("軍人節", 9, 3, 1955, NONE),
            new FestivalRule("教師節", 9, 28, 1952, new int[]{1952, 2000, 2025, 2200}),
            new FestivalRule("國慶日", 10, 10, 1912, new int[]{1912, 2200}),
            new FestivalRule("光復節", 10, 25, 1946, new int[]{1946, 2000, 2025, 2200}),
            new FestivalRule("行憲紀念日", 12, 25, 1947, new int[]{1963, 2000, 2025, 2200})
    };

    public static final FestivalRule[] lunarRules = {
            new FestivalRule("春節", 1, 1, 1645, new int[]{1912, 2200}),
            new FestivalRule("春節（初二）", 1, 2, 1645, new int[]{1912, 2200}),
            new FestivalRule("春節（初三）", 1, 3, 1645, new int[]{1912, 2200}),
            new FestivalRule("天公生", 1, 9, 1645, NONE),
            new FestivalRule("元宵節", 1, 15, 1645, NONE),
            new FestivalRule("媽祖誕辰", 3, 23, 1645, NONE),
            new FestivalRule("端午節", 5, 5, 1645, new int[]{1912, 2200}),
            new FestivalRule("七夕", 7, 7, 1645, NONE),
            new FestivalRule("中元節", 7, 15, 1645, NONE),
            new FestivalRule("中秋節", 8, 15, 1645, new int[]{1912, 2200}),
            new FestivalRule("重陽節", 9, 9, 1645, NONE),
            new FestivalRule("臘八節", 12, 8, 1645, NONE),
            new FestivalRule("尾牙", 12, 16, 1645, NONE),
            new FestivalRule("送神", 12, 24, 1645, NONE)
    };
}
