package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.uvi;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

/**
 * UVI 指標：靜態計算工具類（無狀態、純靜態方法）
 *
 * <p>
 * 負責 UVI 的等級計算、樣式對應、圖例建立與顯示格式化等無副作用的邏輯。
 * </p>
 *
 * <h3>UVI 等級定義：</h3>
 * <ul>
 *   <li>微量級：0-2 UVI</li>
 *   <li>低量級：3-5 UVI</li>
 *   <li>中量級：6-7 UVI</li>
 *   <li>過量級：8-10 UVI</li>
 *   <li>危險級：11+ UVI</li>
 * </ul>
 *
 * <h3>設計重點：</h3>
 * <ul>
 *   <li>單一職責，僅負責計算與等級／樣式對應</li>
 *   <li>所有方法皆為 static，無狀態</li>
 * </ul>
 */
public class UVICalculator {

    // UVI 分級閾值
    private static final int[] THRESHOLDS = {3, 6, 8, 11};  // 對應 5 個等級

    // 樣式陣列
    private static final MyIconStyle[] ICON_STYLES = {
            MyIconStyle.UVI_LEVLE_00,  // 無資料
            MyIconStyle.UVI_LEVLE_01,  // 微量級 (0-2)
            MyIconStyle.UVI_LEVLE_02,  // 低量級 (3-5)
            MyIconStyle.UVI_LEVLE_03,  // 中量級 (6-7)
            MyIconStyle.UVI_LEVLE_04,  // 過量級 (8-10)
            MyIconStyle.UVI_LEVLE_05   // 危險級 (11+)
    };

    // 圖例標籤（從高到低排列）
    private static final String[] LEGEND_LABELS = {
            "11+\n危險級",
            "8-10\n過量級",
            "6-7\n中量級",
            "3-5\n低量級",
            "0-2\n微量級"
    };

    // 等級說明
    private static final String[] LEVEL_DESCRIPTIONS = {
            "無資料",
            "微量級",
            "低量級",
            "中量級",
            "過量級",
            "危險級"
    };

    // 風險說明
    private static final String[] RISK_DESCRIPTIONS = {
            "無紫外線資料",
            "曝曬風險低，一般人可安全地在戶外活動",
            "中度曝曬風險，無防護措施下可能造成皮膚與眼睛傷害",
            "高度曝曬風險，無防護措施下有較大皮膚與眼睛傷害風險",
            "極高曝曬風險，無防護措施下短時間內即可能造成皮膚灼傷",
            "危險等級曝曬，無防護措施下極易造成皮膚與眼睛嚴重傷害"
    };

    /**
     * Holds only static lookup tables. The private constructor stops the class from being
     * instantiated.
     */
    private UVICalculator() {
        // 工具類不允許實例化
    }

    // ==================== 核心計算方法 ====================

    /**
     * 計算 UVI 強度等級索引
     *
     * @param uviValue UVI 的值
     * @return 等級索引（0-5，其中 0 表示無資料）
     */
    public static int calculateLevelIndex(Double uviValue) {
        // Null, negative, NaN and infinite values map to level 0, meaning no data.
        if (!isValidValue(uviValue)) {
            return 0;
        }

        // Truncated, not rounded, before comparison: 2.9 becomes 2 and stays at level 1, and 5.99
        // becomes 5 and gives level 2. Values beyond the int range saturate at Integer.MAX_VALUE
        // and land on the top level.
        int value = uviValue.intValue();
        // Thresholds are exclusive upper bounds: 0-2 give level 1, 3-5 give 2, 6-7 give 3, and
        // 8-10 give 4.
        for (int i = 0; i < THRESHOLDS.length; i++) {
            if (value < THRESHOLDS[i]) {
                return i + 1;
            }
        }
        // Reached at 11 or above, giving level 5. ICON_STYLES and both description arrays must
        // hold THRESHOLDS.length + 2 entries.
        return ICON_STYLES.length - 1;
    }

    /**
     * 根據 UVI 值計算對應的樣式
     *
     * @param uviValue UVI 的值
     * @return 對應的圖示樣式
     */
    public static MyIconStyle calculateStyle(Double uviValue) {
        if (!isValidValue(uviValue)) {
            return ICON_STYLES[0]; // 無資料樣式
        }

        // Must keep the same truncation and thresholds as calculateLevelIndex so that style and
        // description agree.
        int value = uviValue.intValue();
        for (int i = 0; i < THRESHOLDS.length; i++) {
            if (value < THRESHOLDS[i]) {
                return ICON_STYLES[i + 1];
            }
        }
        return ICON_STYLES[ICON_STYLES.length - 1];
    }

    // ==================== 圖例定義 ====================

    /**
     * 建立 UVI 圖例定義
     *
     * <p>從高到低排列（危險級→微量級）。</p>
     *
     * @param context Context（用於取得顏色資源）
     * @return {@link LegendDefinition} 不可變的圖例物件
     */
    public static LegendDefinition createLegend(Context context) {
        LegendDefinition.Builder builder = LegendDefinition.builder("UVI")
                .horizontal(false)
                .showTitle(true)
                .titleTextSize(12f)
                .itemTextSize(10f);

        // 標籤已從高到低排列，樣式索引則反向對應
        // LEGEND_LABELS[0] = 11+危險級 對應 ICON_STYLES[5] (危險級)
        // LEGEND_LABELS[4] = 0-2微量級 對應 ICON_STYLES[1] (微量級)
        for (int i = 0; i < LEGEND_LABELS.length; i++) {
            // styleIndex = 5-i
            // i=0: styleIndex=5 (危險級), i=4: styleIndex=1 (微量級)
            int styleIndex = ICON_STYLES.length - 1 - i;
            // The style index never reaches 0, so the no-data style is left out of the legend.
            // LEGEND_LABELS must stay exactly one shorter than ICON_STYLES, or the labels shift
            // against the colors.
            int color = context.getColor(
                    IconStylePalette.getStyleColorRes(ICON_STYLES[styleIndex])
            );
            builder.addItem(new LegendItem(LEGEND_LABELS[i], color));
        }

        return builder.build();
    }

    // ==================== 輔助方法 ====================

    /**
     * 驗證 UVI 數值是否有效
     *
     * @param uviValue UVI 的值
     * @return 是否有效
     */
    public static boolean isValidValue(Double uviValue) {
        // The null check comes first so the comparisons never unbox null. Positive infinity passes
        // the >= 0 test, so it is the infinity check that rejects it.
        return uviValue != null
                && uviValue >= 0
                && !Double.isNaN(uviValue)
                && !Double.isInfinite(uviValue);
    }

    /**
     * 格式化顯示值
     *
     * @param uviValue UVI 的值
     * @return 格式化後的字串
     */
    public static String formatDisplayValue(Double uviValue) {
        if (!isValidValue(uviValue)) {
            return "--";
        }
        // Truncated the same way as the level, so 7.8 shows "7" and is colored as the 6-7 band.
        // Rounding here would let the number and the color disagree.
        return String.valueOf(uviValue.intValue());
    }

    /**
     * 取得等級說明
     *
     * @param uviValue UVI 的值
     * @return 等級說明字串
     */
    public static String getLevelDescription(Double uviValue) {
        int levelIndex = calculateLevelIndex(uviValue);
        return LEVEL_DESCRIPTIONS[levelIndex];
    }

    /**
     * 取得風險說明
     *
     * @param uviValue UVI 的值
     * @return 風險說明字串
     */
    public static String getRiskDescription(Double uviValue) {
        int levelIndex = calculateLevelIndex(uviValue);
        return RISK_DESCRIPTIONS[levelIndex];
    }

    /**
     * 安全解析字串為數值
     *
     * @param value 字串值
     * @return Double 數值，若格式錯誤則返回 null
     */
    public static Double safeParseDouble(String value) {
        // Blank, "-" and "--" are read as no reading rather than as parse errors.
        if (value == null || value.trim().isEmpty() ||
                "-".equals(value.trim()) || "--".equals(value.trim())) {
            return null;
        }
        try {
            // "NaN" and "Infinity" parse successfully and are rejected only by isValidValue.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
