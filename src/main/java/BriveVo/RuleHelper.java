package BriveVo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Helpers of the `when` rules (ConditionEvaluator): the key sets each rule shape allows, the value
 * checks, the rule results (status 1 pass, 2 not met, 3 invalid), and matchesWhen, which decides
 * whether a house ad's `when` object holds for the given facts at a moment.
 */
public abstract class RuleHelper {

    public static final Set<String> OP_VALUE_KEYS = keys("op", "value");
    public static final Set<String> DURATION_KEYS = keys("op", "value", "unit");
    public static final Set<String> TYPED_KEYS = keys("op", "value", "type");
    public static final Set<String> CIRCLE_KEYS = keys("op", "lat", "lng", "meters");
    public static final Set<String> POLYGON_KEYS = keys("op", "points");
    public static final Set<String> TIME_RANGE_KEYS = keys("start", "end", "crossMidnight");
    public static final Set<String> CALENDAR_KEYS = keys("field", "mode", "value");

    /** YYYY-MM-DD, zero padded, so string order is date order. */
    public static final Pattern DATE_PATTERN = Pattern.compile("^\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])$");
    /** HH:mm:ss on the 24-hour clock. */
    public static final Pattern TIME_PATTERN = Pattern.compile("^([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d$");

    public static Set<String> keys(String... names) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(names)));
    }

    /**
     * A missing or JSON-null `when` always holds. An object holds only when every rule in it passes;
     * a rule that is not met or is invalid keeps the ad out. Any other shape never holds.
     */
    public static boolean matchesWhen(JsonElement when, ResourceLookup facts, long now) {
        if (when == null || when instanceof JsonNull) {
            return true;
        }
        if (!(when instanceof JsonObject)) {
            return false;
        }
        ResourceLookup lookup = facts != null ? facts : ResourceLookup.EMPTY;
        EvalOutcome outcome = new ConditionEvaluator(when.getAsJsonObject(), lookup, now).evaluateAll();
        return outcome.status == 1;
    }

    public static ButtonText invalid(String reason) {
        return new ButtonText(3, reason);
    }

    /** A pass carries no text; a rule not met carries the reason. */
    public static ButtonText outcome(String failReason, boolean matched) {
        return matched ? new ButtonText(1, "") : new ButtonText(2, failReason);
    }

    public static boolean isString(JsonElement value) {
        return value instanceof JsonPrimitive && ((JsonPrimitive) value).isString();
    }

    /** Only a finite JSON number counts; a numeric string does not. */
    public static boolean isNumber(JsonElement value) {
        if (!(value instanceof JsonPrimitive) || !((JsonPrimitive) value).isNumber()) {
            return false;
        }
        double d = value.getAsDouble();
        return !Double.isNaN(d) && !Double.isInfinite(d);
    }

    /** An object whose every member is one of the allowed keys (keys may be left out). */
    public static boolean isObjectWithKeys(JsonElement value, Set<String> allowed) {
        if (!(value instanceof JsonObject)) {
            return false;
        }
        for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
            if (!allowed.contains(entry.getKey())) {
                return false;
            }
        }
        return true;
    }

    /** An array of 1 to 100 values, or null for anything else. */
    public static JsonArray asValueArray(JsonElement value) {
        if (!(value instanceof JsonArray)) {
            return null;
        }
        JsonArray array = value.getAsJsonArray();
        return array.size() >= 1 && array.size() <= 100 ? array : null;
    }

    /**
     * A number the rule accepts: whole numbers only for integer rules, and with checkSteps one of
     * the rule's listed steps when it lists any.
     */
    public static boolean isAllowedNumber(FilterRule rule, JsonElement value, boolean checkSteps) {
        if (!isNumber(value)) {
            return false;
        }
        double d = value.getAsDouble();
        if (rule.integerOnly && d != Math.rint(d)) {
            return false;
        }
        if (checkSteps && rule.steps != null && !rule.steps.isEmpty()) {
            for (Object step : rule.steps) {
                if (((Number) step).doubleValue() == d) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** A non-empty string, and one of the rule's options when it lists any. */
    public static boolean isAllowedString(FilterRule rule, JsonElement value) {
        if (!isString(value) || value.getAsString().isEmpty()) {
            return false;
        }
        return rule.options == null || rule.options.isEmpty() || rule.options.contains(value.getAsString());
    }

    /**
     * Trims and lower-cases (ROOT locale). For place names (townName, cityName) 臺 and 台 are the
     * same character, so 臺北市 matches 台北市.
     */
    public static String normalize(String text, boolean placeName) {
        String s = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return placeName ? s.replace('臺', '台') : s;
    }

    /** Seconds since midnight of an HH:mm:ss text that TIME_PATTERN accepted. */
    public static int toSeconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }
}
