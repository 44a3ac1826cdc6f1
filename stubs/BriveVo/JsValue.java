// Stand-in for a value of the Mobile Ads SDK's internal JavaScript engine (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad script ever runs).
package BriveVo;

/** A script value: a string, a number, a boolean, or undefined (value null). */
public class JsValue {
    public static final JsValue UNDEFINED = new JsValue(null);

    public final Object value;

    public JsValue(Object value) {
        this.value = value;
    }

    /** The value as script text shows it: undefined, true, 3 (whole numbers without ".0"), 1.5. */
    public String stringValue() {
        if (value == null) {
            return "undefined";
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e21) {
                return Long.toString((long) d);
            }
            return Double.toString(d);
        }
        return String.valueOf(value);
    }

    /** The value as a number: booleans give 1 or 0, text its number, undefined and other text NaN. */
    public double numberValue() {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (s.isEmpty()) {
                return 0;
            }
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }
}
