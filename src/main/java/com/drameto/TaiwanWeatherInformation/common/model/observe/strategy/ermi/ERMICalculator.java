package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

/**
 * ERMI 指標：靜態計算工具類（無狀態、純靜態方法）
 *
 * <p>
 * 負責 ERMI 的等級計算、樣式對應、圖例建立與顯示格式化等無副作用的邏輯。
 * </p>
 *
 * <h3>設計重點：</h3>
 * <ul>
 *   <li>單一職責，僅負責計算與等級／樣式對應</li>
 *   <li>所有方法皆為 static，無狀態</li>
 * </ul>
 */
public class ERMICalculator {

    // ERMI 分級閾值
    private static final double[] THRESHOLDS = {0.2, 20.0};

    // 樣式陣列
    private static final MyIconStyle[] ICON_STYLES = {
            MyIconStyle.ERMI_LEVLE_00,  // 無資料
            MyIconStyle.ERMI_LEVLE_01,  // 一般
            MyIconStyle.ERMI_LEVLE_02,  // 注意
            MyIconStyle.ERMI_LEVLE_03   // 緊急
    };

    // 圖例標籤
    private static final String[] LEGEND_LABELS = {
            "0-0.2\n一般",
            "0.2-20\n注意",
            "≥20\n緊急"
    };

    // 等級說明
    private static final String[] LEVEL_DESCRIPTIONS = {
            "無資料",
            "一般",
            "注意",
            "緊急"
    };

    // 風險說明
    private static final String[] RISK_DESCRIPTIONS = {
            "無環境輻射資料",
            "環境輻射值一般，可安全活動",
            "環境輻射值偏高，請注意",
            "環境輻射值緊急，請立即離開"
    };

    /**
     * Holds only static lookup tables. The private constructor stops the class from being
     * instantiated.
     */
    private ERMICalculator() {
        // 工具類不允許實例化
    }

    // ==================== 核心計算方法 ====================

    /**
     * 計算 ERMI 強度等級索引
     *
     * @param ermiValue ERMI 的值（γ/hr）
     * @return 等級索引（0-3，其中 0 表示無資料）
     */
    public static int calculateLevelIndex(Double ermiValue) {
        // Null, negative, NaN and infinite values all map to level 0, the no-data level. Every
        // description array must therefore keep a no-data entry at index 0.
        if (!isValidValue(ermiValue)) {
            return 0;
        }

        double value = ermiValue;
        // The first threshold the value falls below gives the level, and each bound is exclusive.
        // For example, 0.1 gives 1, exactly 0.2 gives 2, and 19.9 gives 2.
        for (int i = 0; i < THRESHOLDS.length; i++) {
            if (value < THRESHOLDS[i]) {
                return i + 1;
            }
        }
        // Reached only at or above the last threshold, so 20.0 gives 3. ICON_STYLES,
        // LEVEL_DESCRIPTIONS and RISK_DESCRIPTIONS must each hold THRESHOLDS.length + 2 entries,
        // or the lookups fail.
        return ICON_STYLES.length - 1;
    }

    /**
     * 根據 ERMI 值計算對應的樣式
     *
     * @param ermiValue ERMI 的值（γ/hr）
     * @return 對應的圖示樣式
     */
    public static MyIconStyle calculateStyle(Double ermiValue) {
        if (!isValidValue(ermiValue)) {
            return ICON_STYLES[0]; // 無資料樣式
        }

        // Mirrors calculateLevelIndex step for step. When thresholds change, both methods must
        // stay in agreement so style and description report the same level.
        double value = ermiValue;
        for (int i = 0; i < THRESHOLDS.length; i++) {
            if (value < THRESHOLDS[i]) {
                return ICON_STYLES[i + 1];
            }
        }
        return ICON_STYLES[ICON_STYLES.length - 1];
    }

    // ==================== 圖例定義 ====================

    /**
     * 建立 ERMI 圖例定義
     *
     * <p>從高到低排列（緊急→注意→一般）。</p>
     *
     * @param context Context（用於取得顏色資源）
     * @return {@link LegendDefinition} 不可變的圖例物件
     */
    public static LegendDefinition createLegend(Context context) {
        LegendDefinition.Builder builder = LegendDefinition.builder("ERMI")
                .horizontal(false)
                .showTitle(true)
                .titleTextSize(12f)
                .itemTextSize(10f);

        // 從高強度到低強度（反向遍歷）
        for (int i = LEGEND_LABELS.length - 1; i >= 0; i--) {
            // i + 1 skips the no-data style, so the legend has three entries, ordered high to low.
            // LEGEND_LABELS must stay exactly one shorter than ICON_STYLES.
            int color = context.getColor(
                    IconStylePalette.getStyleColorRes(ICON_STYLES[i + 1])
            );
            builder.addItem(new LegendItem(LEGEND_LABELS[i], color));
        }

        return builder.build();
    }

    // ==================== 輔助方法 ====================

    /**
     * 驗證 ERMI 數值是否有效
     *
     * @param ermiValue ERMI 的值（γ/hr）
     * @return 是否有效
     */
    public static boolean isValidValue(Double ermiValue) {
        // The null check comes first so the comparisons never unbox null. Positive infinity passes
        // the >= 0 test, so it is the explicit infinity check that rejects it.
        return ermiValue != null
                && ermiValue >= 0
                && !Double.isNaN(ermiValue)
                && !Double.isInfinite(ermiValue);
    }

    /**
     * 格式化顯示值
     *
     * @param ermiValue ERMI 的值（γ/hr）
     * @return 格式化後的字串
     */
    public static String formatDisplayValue(Double ermiValue) {
        if (!isValidValue(ermiValue)) {
            return "--";
        }
        // Always three decimals, so 0.05 becomes "0.050". The default locale is used, so the
        // decimal separator follows the device settings.
        return String.format("%.3f", ermiValue);
    }

    /**
     * 取得等級說明
     *
     * @param ermiValue ERMI 的值（γ/hr）
     * @return 等級說明字串
     */
    public static String getLevelDescription(Double ermiValue) {
        int levelIndex = calculateLevelIndex(ermiValue);
        return LEVEL_DESCRIPTIONS[levelIndex];
    }

    /**
     * 取得風險說明
     *
     * @param ermiValue ERMI 的值（γ/hr）
     * @return 風險說明字串
     */
    public static String getRiskDescription(Double ermiValue) {
        int levelIndex = calculateLevelIndex(ermiValue);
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
            // Double.parseDouble also accepts "NaN" and "Infinity". Such values come back as
            // numbers and are rejected only later by isValidValue.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
