package BriveVo;

/**
 * Directions of the almanac deities, as indexes into DIRECTIONS: 太歲 by year branch, and 喜神,
 * 財神, 福神 and 貴神 (陽貴人) by day stem, following the common almanac (通書) rules.
 */
public final class DeityDirections {
    public static final String[] DIRECTIONS = {"正北", "東北", "正東", "東南", "正南", "西南", "正西", "西北"};

    // Compass point of each branch 子..亥 (子 north, 卯 east, 午 south, 酉 west).
    public static final int[] BRANCH_DIRECTIONS = {0, 1, 1, 2, 3, 3, 4, 5, 5, 6, 7, 7};

    // 太歲 sits at the year branch itself.
    public static final int[] TAI_SUI = BRANCH_DIRECTIONS;

    // 喜神: 甲己 東北, 乙庚 西北, 丙辛 西南, 丁壬 正南, 戊癸 東南.
    public static final int[] JOY_GOD = {1, 7, 5, 4, 3, 1, 7, 5, 4, 3};

    // 財神: 甲乙 東北, 丙丁 西南, 戊己 正北, 庚辛 正東, 壬癸 正南.
    public static final int[] WEALTH_GOD = {1, 1, 5, 5, 0, 0, 2, 2, 4, 4};

    // 福神: 甲乙 東南, 丙丁 正東, 戊 正北, 己 正南, 庚辛 西南, 壬 西北, 癸 正西.
    public static final int[] FORTUNE_GOD = {3, 3, 2, 2, 0, 4, 5, 5, 7, 6};

    // 陽貴人 branch by day stem (甲未 乙申 丙酉 丁亥 戊丑 己子 庚丑 辛寅 壬卯 癸巳), as a direction.
    public static final int[] NOBLE_BRANCHES = {7, 8, 9, 11, 1, 0, 1, 2, 3, 5};
    public static final int[] NOBLE_GOD = new int[10];

    static {
        for (int stem = 0; stem < 10; stem++) {
            NOBLE_GOD[stem] = BRANCH_DIRECTIONS[NOBLE_BRANCHES[stem]];
        }
    }

    private DeityDirections() {
    }
}
