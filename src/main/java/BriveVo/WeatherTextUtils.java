/*
 * Builds Traditional Chinese display text from earthquake early-warning entries and area data,
 * such as place labels, relative and absolute times, countdowns and report-type labels. Missing
 * data falls back to empty text, '--' or null depending on the formatter. Dates use a per-thread
 * SimpleDateFormat, and text that must not wrap goes through insertWordJoiners.
 */
package BriveVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class WeatherTextUtils {

    public static final ThreadLocal decimalFormat = ThreadLocal.withInitial(new DateFormatFactory(2));
    public static final ThreadLocal<SimpleDateFormat> dateFormat = ThreadLocal.withInitial(new DateFormatFactory(3));

    // 輔助函數：格式化地點
    public static String formatLocation(EewHistoryEntry entry, EewAreaInfo mostIntenseArea) {
        String epicenter = entry.epicenterTownName;
        String placeName = entry.location;
        String rawMagnitude = entry.epicenterCityName;

        String finalPlace;
        // City and town are joined only when both exist, with 外海 appended for an offshore
        // epicenter; otherwise the location field is the candidate.
        if (rawMagnitude != null && epicenter != null) {
            String magnitudeStr = rawMagnitude + epicenter;
            boolean isOffshore = entry.epicenterIsOffshore;
            if (isOffshore) {
                magnitudeStr+= "外海";
            }
            finalPlace = magnitudeStr;
        } else {
            finalPlace = placeName;
        }


        // Empty text and '-' count as no value, so such a candidate falls through to location and
        // then to the most intense area.
        if (finalPlace != null && !finalPlace.isEmpty() && !"-".equals(finalPlace)) {
            return finalPlace;
        }

        if (placeName != null && !placeName.isEmpty() && !"-".equals(placeName)) {
            return placeName;
        }

        if (mostIntenseArea != null && mostIntenseArea.maxArea != null) {
            String county = mostIntenseArea.direction != null ? mostIntenseArea.direction : "";
            // With maxCounty A, maxArea B, direction C and distanceKm 12.4 this gives 'AB C約 12
            // 公里', with only the part after the space fused against wrapping.
            return (mostIntenseArea.maxCounty != null ? mostIntenseArea.maxCounty : "") +
                    mostIntenseArea.maxArea + " " +
                    insertWordJoiners(String.format(Locale.TAIWAN, "%s約 %.0f 公里", county, mostIntenseArea.distanceKm));
        }

        return "";
    }

    // 輔助函數：格式化數字
    public static String formatOneDecimal(double v) {
        // Zero and negative values show as '--'; 5.67 becomes '5.7'.
        if (v <= 0) return "--";
        return String.format(Locale.TAIWAN, "%.1f", v);
    }

    public static String insertWordJoiners(String input) {
        // 替換空格並在字符間插入隱形連接字符 (U+2060 WORD JOINER)，
        // 防止字符串在任何位置被斷開。

        // StringBuilder 的初始容量設為原始長度的兩倍（為 U+2060 預留空間）。
        StringBuilder sb = new StringBuilder(input.length() * 2);

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);

            // 1. 替換空格 -> NBSP (不間斷空格)，防止在單詞間換行
            if (c == ' ') {
                c = '\u00A0';
            }

            sb.append(c);

            // 2. 在字符之間插入 Word Joiner (U+2060)，防止在字間任意位置換行
            // 僅在非最後一個字符後插入
            if (i < input.length() - 1) {
                // For 'a b' the result is a, U+2060, NBSP, U+2060, b, so n characters become 2n-1
                // and an empty input stays empty.
                sb.append('\u2060');
            }
        }
        return sb.toString();
    }

    public static ArrayList<Map.Entry<String, Float>> sortedIntensityEntries(EewAreaInfo info) {
        ArrayList<Map.Entry<String, Float>> result = new ArrayList<>();
        if (info == null) return result;

        for (Map.Entry<String, Float> entry : (Set<Map.Entry<String, Float>>) info.intensities.entrySet()) {
            // Only intensities of at least 1.0 whose key has an area name are kept; 0.8, a null
            // value or an unnamed key is dropped before sorting.
            if (entry.getValue() != null && entry.getValue() >= 1.0f && info.areaNames.get(entry.getKey()) != null) {
                result.add(entry);
            }
        }
        Collections.sort(result, new ItemComparator(8));
        return result;
    }

    public static String formatTimeAgo(long timestamp) {

        if (timestamp <= 0) return "";

        long now = System.currentTimeMillis();
        long diffMs = now - timestamp;
        long diffSeconds = diffMs / 1000;
        // Future times give empty text, but one less than a second ahead truncates to 0 seconds
        // and shows 剛剛.
        if (diffSeconds < 0) return "";

        if (diffSeconds < 60) {
            return "剛剛";
        }

        long diffMinutes = diffSeconds / 60;
        if (diffMinutes < 60) {
            return diffMinutes + " 分鐘前";
        }

        long diffHours = diffMinutes / 60;
        if (diffHours < 24) {
            return diffHours + " 小時前";
        }

        long diffDays = diffHours / 24;
        if (diffDays < 7) {
            return diffDays + " 天前";
        }

        // Weeks cover 7 to 34 days, so 20 days gives 2 週前.
        long diffWeeks = diffDays / 7;
        if (diffWeeks < 5) {
            return diffWeeks + " 週前";
        }

        // Months are 30 days and cover 35 to 359 days, so 40 days gives 1 個月前.
        long diffMonths = diffDays / 30; // 估算月份
        if (diffMonths < 12) {
            return StringUtils.appendField(Math.max(1, diffMonths), " 個月前", new StringBuilder());
        }

        // Years are 365 days, so 360 to 364 days divide to 0 and Math.max raises the count to 1.
        long diffYears = diffDays / 365; // 估算年份
        return StringUtils.appendField(Math.max(1, diffYears), " 年前", new StringBuilder());
    }

    public static String formatRemainingTime(EewHistoryEntry entry) {
        // Entries farther than 500 km get no countdown.
        if (entry.distanceKm > 500.0) {
            return null;
        }

        long remainingMillis = entry.getRemainingMillis();
        // Under 1000 ms, including negative values, gives null; otherwise seconds are truncated,
        // so 12,900 ms reads as 12.
        if (remainingMillis < 1000) return null;

        long seconds = remainingMillis / 1000;
        StringBuilder sb = new StringBuilder("還有 ");
        return StringUtils.appendField(seconds, " 秒", sb);
    }

    public static String formatTimestamp(long timestamp) {
        if (timestamp <= 0) return "";

        SimpleDateFormat sdf = dateFormat.get();
        if (sdf == null) return "";
        return sdf.format(new Date(timestamp));
    }

    public static String formatReportType(EewHistoryEntry entry) {
        String idStr = entry.identifier;
        // A test-prefixed identifier is labeled 測試訊息 whatever its status says.
        if (idStr != null && (idStr.startsWith("EEW_TEST_REMOTE") || idStr.startsWith("EEW_TEST_LOCAL") || idStr.startsWith("EEW_TEST_DEBUG"))) {
            return "測試訊息";
        }

        String reportType = entry.status;
        if (reportType == null) return "";

        switch (reportType) {
            case "Actual":
                return "真實警報";
            case "Test":
                return "測試訊息";
            case "Exercise":
                return "演練";
            case "System":
                return "系統訊息";
            default:
                // Unrecognized statuses are shown unchanged.
                return reportType;
        }
    }
}
