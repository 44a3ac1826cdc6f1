package BriveVo;

/**
 * Small text helpers for values shown with their units on the weather cards.
 */
public final class UnitFormatter {

    /** The value followed by a space and its unit; a missing value ("-" or null) stays "-". */
    public static String formatWithUnit(String value, String unit) {
        if (value == null || value.isEmpty() || "-".equals(value)) {
            return "-";
        }
        return value + " " + unit;
    }

    /** The value directly followed by its unit, e.g. "12.5" and "mm" give "12.5mm". */
    public static String concat(String value, String unit) {
        return value + unit;
    }
}
