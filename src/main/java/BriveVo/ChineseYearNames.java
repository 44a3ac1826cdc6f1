package BriveVo;

/**
 * Chinese numerals for year names, and the Qing era names (first year, name) used for lunar years
 * before the Republic (1912), oldest first.
 */
public final class ChineseYearNames {
    public static final String[] DIGITS = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static final Object[][] ERAS = {
            {1644, "順治"}, {1662, "康熙"}, {1723, "雍正"}, {1736, "乾隆"}, {1796, "嘉慶"},
            {1821, "道光"}, {1851, "咸豐"}, {1862, "同治"}, {1875, "光緒"}, {1909, "宣統"}
    };

    /**
     * 1 to 99 as a counting numeral: 7 gives 七, 10 十, 15 十五, 20 二十 and 61 六十一.
     */
    public static String toChinese(int n) {
        int tens = n / 10;
        int units = n % 10;
        StringBuilder builder = new StringBuilder();
        if (tens > 1) {
            builder.append(DIGITS[tens]);
        }
        if (tens > 0) {
            builder.append("十");
        }
        if (units > 0) {
            builder.append(DIGITS[units]);
        }
        return builder.toString();
    }
}
