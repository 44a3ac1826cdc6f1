package BriveVo;

import java.util.List;

/**
 * One reading of a device or app fact that condition rules compare against. kind tells which
 * value is set: 1 number, 2 text, 3 boolean, 4 list of texts, 5 timestamp (ms).
 */
public final class EEWMetricValue {
    public final int kind;
    public final double numberValue;
    public final String textValue;
    public final boolean boolValue;
    public final List listValue;
    public final long timeValue;

    public EEWMetricValue(int kind, double numberValue, String textValue, boolean boolValue, List listValue, long timeValue) {
        this.kind = kind;
        this.numberValue = numberValue;
        this.textValue = textValue;
        this.boolValue = boolValue;
        this.listValue = listValue;
        this.timeValue = timeValue;
    }

    public static EEWMetricValue ofNumber(double value) {
        return new EEWMetricValue(1, value, null, false, null, 0L);
    }

    public static EEWMetricValue ofString(String value) {
        return new EEWMetricValue(2, 0.0, value, false, null, 0L);
    }

    // The same text reading as ofString.
    public static EEWMetricValue ofText(String value) {
        return ofString(value);
    }

    public static EEWMetricValue ofBoolean(boolean value) {
        return new EEWMetricValue(3, 0.0, null, value, null, 0L);
    }

    public static EEWMetricValue ofTimestamp(long timeMs) {
        return new EEWMetricValue(5, 0.0, null, false, null, timeMs);
    }
}
