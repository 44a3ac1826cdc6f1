/*
 * Checks a JSON object of named conditions against values read on the phone and reports pass, fail
 * or an invalid-setting result. evaluateAll walks each root entry and hands it to evaluateRule,
 * which finds the rule in RuleRegistry.RULES and branches on its shape: operator comparisons,
 * sub-key groups, elapsed time, switches, booleans, circles, polygons, date bounds, time-of-day
 * ranges and calendar facets. Operator comparisons go through evaluateOperator, which validates
 * the JSON value by the rule's value type and then compares it with an EEWMetricValue from the
 * ResourceLookup. Each instance fixes one timestamp and caches the date facets and the place, so
 * every rule in a pass sees the same snapshot.
 */
package BriveVo;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ConditionEvaluator {
    /**
     * With the JSON constructor this is the rule object that evaluateAll iterates; the Context
     * constructor stores the application context here instead.
     */
    public final Object root;
    public final Object source;
    /**
     * Every time-based rule reads this one instant rather than the clock, so a whole evaluation
     * agrees on "now"; the Context constructor sets a fixed value.
     */
    public long timeMillis;
    /**
     * Holds the DateFacets built by getDateInfo; null until the first date rule asks for it.
     */
    public Object dateInfo;
    /**
     * Key handed to ResourceLookup.findByKey: null for "user_setting" or when locationMatchMode is
     * absent, "force_gps" when that mode is chosen.
     */
    public Object userLocation;
    /**
     * Set before the lookup in getLocation, so the lookup runs at most once even when it returns
     * null.
     */
    public boolean loaded;
    public Object locationCache;
    /**
     * True when locationMatchMode is present but unusable; checkLocation then refuses every
     * place-based rule.
     */
    public boolean hasError;

    /**
     * Keeps the application context instead of the passed one, and leaves userLocation null and
     * loaded false, so a later getLocation looks up the user-setting place.
     */
    public ConditionEvaluator(Context context, ResourceLookup contextSource) {
        this.root = context.getApplicationContext();
        this.source = contextSource;
        this.timeMillis = 15000L;
        // Date facets and the place are worked out on first use (getDateInfo, getLocation).
        this.dateInfo = null;
        this.locationCache = null;
    }

    /**
     * Takes the rules object, the lookup for metrics and places, and the instant to evaluate at;
     * only locationMatchMode is read here, the other entries wait for evaluateAll.
     */
    public ConditionEvaluator(JsonObject jsonObject, ResourceLookup resourceLookup, long timestamp) {
        this.root = jsonObject;
        this.source = resourceLookup;
        this.timeMillis = timestamp;
        JsonElement locationMode = jsonObject.get("locationMatchMode");
        if (locationMode != null) {
            // Only the two named string modes are accepted; a number, object or any other text
            // sets hasError instead of throwing.
            if (RuleHelper.isString(locationMode) && ("user_setting".equals(locationMode.getAsString()) || "force_gps".equals(locationMode.getAsString()))) {
                // "user_setting" becomes null so findByKey gets no key, while "force_gps" is
                // passed through as the key itself.
                this.userLocation = "user_setting".equals(locationMode.getAsString()) ? null : locationMode.getAsString();
            } else {
                // The error is remembered rather than reported here; it surfaces when a place rule
                // calls checkLocation, while the locationMatchMode entry itself still passes in
                // evaluateRule.
                this.hasError = true;
            }
        }
    }

    /**
     * Guards the {op, value} shape before evaluateOperator: the value must pass isObjectWithKeys
     * against OP_VALUE_KEYS and must hold both op and value, otherwise an invalid result is
     * returned without touching the metric.
     */
    @SuppressWarnings({"rawtypes"})
    public static ButtonText evaluateOpValue(FilterRule rule, JsonElement value, EEWMetricValue metric) {
        if (!RuleHelper.isObjectWithKeys(value, RuleHelper.OP_VALUE_KEYS) || !value.getAsJsonObject().has("op") || !value.getAsJsonObject().has("value")) {
            return RuleHelper.invalid("要寫成 {op, value}");
        }
        return evaluateOperator(rule, value.getAsJsonObject(), metric);
    }

    /**
     * Validates the operator and value against the rule's value type, then compares with the
     * metric only if the metric has the matching kind (1 number, 2 text, 3 boolean, 4 list). A
     * valid setting with a missing or mismatched metric yields "拿不到值", which evaluateRule relies
     * on to tell data gaps from setting errors.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ButtonText evaluateOperator(FilterRule rule, JsonObject operatorJson, EEWMetricValue metric) {
        String op;
        JsonElement opElement = operatorJson.get("op");
        if (RuleHelper.isString(opElement)) {
            // resolveOp maps the written operator to the name used in the switches below; a null
            // result, like a non-string op, means the operator is not allowed for this rule.
            op = rule.resolveOp(opElement.getAsString());
        } else {
            op = null;
        }
        if (op == null) {
            return RuleHelper.invalid("不認得的比法");
        }
        JsonElement value = operatorJson.get("value");
        int valueType = rule.valueType;
        String fieldName = rule.key;

        // A rule without a value type cannot be checked, so this is refused before the ordinal
        // switch.
        if (valueType == 0) {
            return RuleHelper.invalid("這個鍵沒有型別");
        }

        // Case order follows StringUtils.ordinal of the value type; the inline labels name the
        // kind each case expects.
        switch (StringUtils.ordinal(valueType)) {
            case 0: { // number
                double[] bounds;
                // between needs exactly two numbers; both pass isAllowedNumber with false, unlike
                // single values and in items, which pass true.
                if (op.equals("between")) {
                    if (value == null || !(value instanceof JsonArray) || value.getAsJsonArray().size() != 2) {
                        return RuleHelper.invalid("between 要 [最小, 最大]");
                    }
                    JsonArray range = value.getAsJsonArray();
                    if (!RuleHelper.isAllowedNumber(rule, range.get(0), false) || !RuleHelper.isAllowedNumber(rule, range.get(1), false)) {
                        return RuleHelper.invalid("between 的值要是數字");
                    }
                    bounds = new double[2];
                    bounds[0] = range.get(0).getAsDouble();
                    bounds[1] = range.get(1).getAsDouble();
                    // Equal bounds are allowed, so [5, 5] matches only 5, while [7, 3] is refused
                    // rather than treated as empty.
                    if (bounds[0] > bounds[1]) {
                        return RuleHelper.invalid("between 最小大於最大");
                    }
                } else if (op.equals("in")) {
                    // asValueArray returns null for anything not an array of acceptable size, and
                    // every item must be an allowed number; the first bad item stops the loop.
                    JsonArray arrayValue = RuleHelper.asValueArray(value);
                    if (arrayValue == null) {
                        return RuleHelper.invalid("in 要 1～100 個值的陣列");
                    }
                    List arrayItems = arrayValue.asList();
                    bounds = new double[arrayItems.size()];
                    for (int i = 0; i < arrayItems.size(); i++) {
                        if (!RuleHelper.isAllowedNumber(rule, arrayValue.get(i), true)) {
                            return RuleHelper.invalid("in 的值要是數字（照列舉）");
                        }
                        bounds[i] = arrayValue.get(i).getAsDouble();
                    }
                } else if (RuleHelper.isAllowedNumber(rule, value, true)) {
                    bounds = new double[]{value.getAsDouble()};
                } else {
                    return RuleHelper.invalid("值要是數字（照列舉）");
                }

                if (metric != null) {
                    double screenValue = metric.numberValue;
                    // A NaN metric is treated as missing, because every comparison with NaN is
                    // false and "!=" would pass wrongly.
                    if (metric.kind == 1 && !Double.isNaN(screenValue)) {
                        boolean matched;
                        // Exact double comparison; "in" passes if any listed bound equals the
                        // value, and an unknown operator name yields no match.
                        if (!rule.floatCompare) {
                            switch (op) {
                                case "between":
                                    matched = bounds[0] <= screenValue && screenValue <= bounds[1];
                                    break;
                                case "<":
                                    matched = screenValue < bounds[0];
                                    break;
                                case ">":
                                    matched = screenValue > bounds[0];
                                    break;
                                case "!=":
                                    matched = screenValue != bounds[0];
                                    break;
                                case "<=":
                                    matched = screenValue <= bounds[0];
                                    break;
                                case "==":
                                    matched = screenValue == bounds[0];
                                    break;
                                case ">=":
                                    matched = screenValue >= bounds[0];
                                    break;
                                case "in":
                                    matched = false;
                                    for (double bound : bounds) {
                                        if (screenValue == bound) {
                                            matched = true;
                                            break;
                                        }
                                    }
                                    break;
                                default:
                                    matched = false;
                                    break;
                            }
                        } else {
                            // Compare as floats, equality within 0.001
                            float actual = (float) screenValue;
                            // Both sides are narrowed to float first, so 4.0005 against 4.0 gives
                            // a difference of 0.0005, under 0.001, and "==" matches while "!="
                            // does not.
                            float first = (float) bounds[0];
                            switch (op) {
                                case "between":
                                    matched = first <= actual && actual <= (float) bounds[1];
                                    break;
                                case "<":
                                    matched = actual < first;
                                    break;
                                case ">":
                                    matched = actual > first;
                                    break;
                                case "!=":
                                    // "!=" is the exact negation of the tolerant "==", so a value
                                    // within 0.001 of the bound counts as equal and fails here.
                                    matched = Math.abs(actual - first) >= 0.001F;
                                    break;
                                case "<=":
                                    matched = actual <= first;
                                    break;
                                case "==":
                                    matched = Math.abs(actual - first) < 0.001F;
                                    break;
                                case ">=":
                                    matched = actual >= first;
                                    break;
                                case "in":
                                    matched = false;
                                    for (double bound : bounds) {
                                        if (Math.abs(actual - (float) bound) < 0.001F) {
                                            matched = true;
                                            break;
                                        }
                                    }
                                    break;
                                default:
                                    matched = false;
                                    break;
                            }
                        }
                        // The pass flag goes to RuleHelper.outcome together with text quoting the
                        // phone's metric, used to explain a non-match.
                        return RuleHelper.outcome("不成立（手機是 " + metric + "）", matched);
                    }
                }
                // Reached when the metric is null, not a number, or NaN, after the setting itself
                // was found valid.
                return RuleHelper.invalid("拿不到值");
            }
            case 1: { // text
                // Only the two place-name keys get the extra normalisation mode of
                // RuleHelper.normalize, applied to both sides of every text comparison.
                boolean useSmartActual = "cityName".equals(fieldName) || "townName".equals(fieldName);
                List<String> targetValues = new ArrayList<>();
                // in takes an array whose items must each pass isAllowedString; one bad item
                // invalidates the whole rule.
                if ("in".equals(op)) {
                    JsonArray arrayValue = RuleHelper.asValueArray(value);
                    if (arrayValue == null) {
                        return RuleHelper.invalid("in 要 1～100 個值的陣列");
                    }
                    for (Object item : arrayValue) {
                        JsonElement element = (JsonElement) item;
                        if (RuleHelper.isAllowedString(rule, element)) {
                            targetValues.add(element.getAsString());
                        } else {
                            return RuleHelper.invalid("in 的值要是文字（照列舉）");
                        }
                    }
                } else if ("==".equals(op) || "!=".equals(op)) {
                    if (RuleHelper.isAllowedString(rule, value)) {
                        targetValues.add(value.getAsString());
                    } else {
                        return RuleHelper.invalid("值要是文字（照列舉）");
                    }
                } else if (RuleHelper.isString(value) && !value.getAsString().isEmpty()) {
                    targetValues.add(value.getAsString());
                } else {
                    return RuleHelper.invalid("值要是非空的文字");
                }

                if (metric != null && metric.kind == 2) {
                    // A null text metric is compared as an empty string rather than treated as
                    // missing.
                    String screenText = RuleHelper.normalize(metric.textValue != null ? metric.textValue : "", useSmartActual);
                    boolean matched;
                    switch (op) {
                        case "==":
                            matched = screenText.equals(RuleHelper.normalize(targetValues.get(0), useSmartActual));
                            break;
                        case "!=":
                            matched = !screenText.equals(RuleHelper.normalize(targetValues.get(0), useSmartActual));
                            break;
                        case "in":
                            matched = false;
                            for (String target : targetValues) {
                                // in passes when the normalised phone text equals any normalised
                                // target; the loop keeps going but the flag stays true once set.
                                matched |= screenText.equals(RuleHelper.normalize(target, useSmartActual));
                            }
                            break;
                        case "startsWith":
                            matched = screenText.startsWith(RuleHelper.normalize(targetValues.get(0), useSmartActual));
                            break;
                        case "notStartsWith":
                            matched = !screenText.startsWith(RuleHelper.normalize(targetValues.get(0), useSmartActual));
                            break;
                        case "contains":
                            matched = screenText.contains(RuleHelper.normalize(targetValues.get(0), useSmartActual));
                            break;
                        case "notContains":
                            matched = !screenText.contains(RuleHelper.normalize(targetValues.get(0), useSmartActual));
                            break;
                        // An operator that resolveOp accepted but the text comparison does not
                        // know is reported as an invalid operator, not as a fail.
                        default:
                            return RuleHelper.invalid("不認得的比法");
                    }

                    if (matched) {
                        return RuleHelper.outcome("不成立（手機是 " + metric + "）", true);
                    }
                    return RuleHelper.outcome("不成立（手機是 " + metric + "）", false);
                }
                return RuleHelper.invalid("拿不到值");
            }
            case 2: // boolean
                // The value must be a JSON boolean literal; the string "true" is refused.
                if (value != null && value instanceof JsonPrimitive && ((JsonPrimitive) value).isBoolean()) {
                    if (metric != null && metric.kind == 3) {
                        boolean matched;
                        if ("==".equals(op)) {
                            matched = metric.boolValue == value.getAsBoolean();
                        } else {
                            // Any operator other than "==" is taken as inequality, so "!=" with
                            // true passes when the phone reports false.
                            matched = metric.boolValue != value.getAsBoolean();
                        }
                        if (matched) {
                            return RuleHelper.outcome("不成立（手機是 " + metric + "）", true);
                        }
                        return RuleHelper.outcome("不成立（手機是 " + metric + "）", false);
                    }
                    return RuleHelper.invalid("拿不到值");
                }
                return RuleHelper.invalid("值要是 true／false");
            case 3: { // list: passes when any listed value is present
                // The operator appears only in the error messages; every operator gets the same
                // test of any shared item.
                JsonArray arrayValue = RuleHelper.asValueArray(value);
                if (arrayValue == null) {
                    return RuleHelper.invalid(op.concat(" 要 1～100 個值的陣列"));
                }
                // Targets are normalised with the plain mode and held in a set, so duplicates
                // collapse and each phone item costs one lookup.
                HashSet wanted = new HashSet<>();
                for (Object item : arrayValue) {
                    JsonElement element = (JsonElement) item;
                    if (!RuleHelper.isAllowedString(rule, element)) {
                        return RuleHelper.invalid(op.concat(" 的值要是文字（照列舉）"));
                    }
                    wanted.add(RuleHelper.normalize(element.getAsString(), false));
                }
                // The first phone item found in the set passes; an empty phone list, or no
                // overlap, fails with the phone's list quoted.
                if (metric != null && metric.kind == 4) {
                    for (String present : (List<String>) metric.listValue) {
                        if (wanted.contains(RuleHelper.normalize(present, false))) {
                            return new ButtonText(1, "");
                        }
                    }
                    String reason = StringUtils.join("一個都沒有（手機是 ", String.valueOf(metric), "）");
                    return new ButtonText(2, reason);
                }
                return RuleHelper.invalid("拿不到值");
            }
            default:
                return RuleHelper.invalid("不認得的型別");
        }
    }

    /**
     * Used for boolean-literal shapes: the setting must be a JSON boolean and passes only when it
     * equals the phone's boolean metric.
     */
    public static ButtonText evaluateBoolean(JsonElement value, EEWMetricValue metric) {
        if (!(value instanceof JsonPrimitive) || !(((JsonPrimitive) value).isBoolean())) {
            return RuleHelper.invalid("值只能 true／false");
        }

        if (metric != null && metric.kind == 3) {
            boolean matched = metric.boolValue == value.getAsBoolean();
            if (matched) {
                return RuleHelper.outcome("不成立（手機是 " + metric + "）", true);
            }
            return RuleHelper.outcome("不成立（手機是 " + metric + "）", false);
        }
        return RuleHelper.invalid("拿不到值");
    }

    /**
     * Builds the date facets once per instance from timeMillis in the DateFacets.TAIPEI zone and
     * caches them in dateInfo. Each facet is computed in its own try block, so a failure logs a
     * warning and leaves that facet as an empty string while the others are still filled.
     */
    public DateFacets getDateInfo() {
        DateFacets cachedInfo = (DateFacets) this.dateInfo;
        if (cachedInfo != null) {
            return cachedInfo;
        }

        long nowMillis = this.timeMillis;
        TimeZone taipeiZone = DateFacets.TAIPEI;
        Logger logger = DateFacets.LOGGER;
        ArrayList<String> holidays = new ArrayList<>();

        String gregorian = "";
        try {
            // Locale.US keeps the digits ASCII, so the text sorts correctly in the validFrom
            // string comparison.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            sdf.setTimeZone(taipeiZone);
            gregorian = sdf.format(new Date(nowMillis));
        } catch (Exception e) {
            logger.log(Level.WARNING, "compute gregorian failed", e);
        }

        String weekday = "";
        try {
            Calendar calendar = Calendar.getInstance(taipeiZone);
            calendar.setTimeInMillis(nowMillis);
            // DAY_OF_WEEK runs from 1 on Sunday, so subtracting one gives a zero-based index into
            // WEEKDAY_NAMES; an index outside the array leaves weekday empty.
            int w = calendar.get(Calendar.DAY_OF_WEEK) - 1; // Sunday becomes 0
            if (w >= 0 && w < DateFacets.WEEKDAY_NAMES.length) {
                weekday = DateFacets.WEEKDAY_NAMES[w];
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "compute weekday failed", e);
        }

        String lunarDay = "";
        String lunarMonth = "";
        String animal = "";
        String solarTerm = "";

        // All lunar facets share one try: if a later step throws, facets already set keep their
        // values and the rest stay empty.
        try {
            LunarCalendar lunarCal = new LunarCalendar(nowMillis);

            // A holiday computation failure is ignored so the day, month, animal and solar term
            // can still be read.
            try {
                lunarCal.computeHolidays();
            } catch (Exception ignored) {
            }

            lunarDay = lunarCal.getDayText().trim();
            lunarMonth = lunarCal.getMonthText().trim();
            // The index is (lunarYear - 4) mod 12, so lunarYear 2024 gives 2020 mod 12 = 4; a
            // lunarYear below 4 gives a negative index, which throws and is caught below.
            String animalName = AppUtil.ZODIAC_ANIMALS[(lunarCal.lunarYear - 4) % 12];
            animal = animalName == null ? "" : animalName.trim();

            String st = "";
            // Today has a solar term only when its day equals one of the two term days computed
            // for the current month, at indexes month*2 and month*2+1; otherwise solarTerm stays
            // empty.
            if (LunarCalendar.solarTermDay(lunarCal.year, lunarCal.month * 2) == lunarCal.day) {
                st = LunarCalendar.SOLAR_TERMS[lunarCal.month * 2];
            } else if (LunarCalendar.solarTermDay(lunarCal.year, lunarCal.month * 2 + 1) == lunarCal.day) {
                st = LunarCalendar.SOLAR_TERMS[lunarCal.month * 2 + 1];
            }
            solarTerm = st == null ? "" : st.trim();

            // The holiday comes first and the festival is added only if non-empty and different,
            // so the list holds zero, one or two distinct names.
            String h1 = lunarCal.holiday == null ? "" : lunarCal.holiday.trim();
            if (!h1.isEmpty()) holidays.add(h1);

            String h2 = lunarCal.festival == null ? "" : lunarCal.festival.trim();
            if (!h2.isEmpty() && !holidays.contains(h2)) holidays.add(h2);

        } catch (Exception e) {
            logger.log(Level.WARNING, "compute lunar facets failed", e);
        }

        // The note joins the gregorian date, weekday, lunar day and month, animal, solar term and
        // holidays with spaces; the calendar rule matches against it for fields with no facet of
        // their own.
        StringBuilder noteBuilder = new StringBuilder();
        noteBuilder.append(gregorian).append(" 星期").append(weekday).append(' ');
        noteBuilder.append(lunarDay).append(lunarMonth).append(' ').append(animal).append(' ').append(solarTerm);

        for (String h : holidays) {
            noteBuilder.append(' ').append(h);
        }

        // Cached so later calls, and every date rule in the same evaluation, share these values
        // without recomputing.
        this.dateInfo = new DateFacets(
                gregorian,
                weekday,
                lunarDay,
                lunarMonth,
                animal,
                solarTerm,
                holidays,
                noteBuilder.toString()
        );
        return (DateFacets) this.dateInfo;
    }

    /**
     * Asks the lookup for the place once, with userLocation as the key, and returns the cached
     * result after that, including a cached null.
     */
    public Place getLocation() {
        if (!this.loaded) {
            this.loaded = true;
            this.locationCache = ((ResourceLookup) this.source).findByKey((String) this.userLocation);
        }
        return (Place) this.locationCache;
    }

    /**
     * Returns null when the place can be used; otherwise returns the first problem: an unreadable
     * locationMatchMode, no place, or a place marked as a fallback.
     */
    public ButtonText checkLocation() {
        if (this.hasError) {
            return RuleHelper.invalid("locationMatchMode 看不懂");
        }
        Place place = getLocation();
        if (place == null) {
            return RuleHelper.invalid("拿不到位置");
        }
        if (place.fallback) {
            return RuleHelper.invalid("位置是退回台北車站的");
        }
        return null;
    }

    /**
     * Looks up the rule by name, refuses null values, then dispatches on the rule's shape. Each
     * branch checks the JSON layout first, then reads the phone data it needs from the lookup, the
     * place or the date facets, and returns one ButtonText.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ButtonText evaluateRule(String ruleName, JsonElement jsonValue) {
        long now = this.timeMillis;
        ResourceLookup lookup = (ResourceLookup) this.source;
        // Names missing from RuleRegistry.RULES are reported as unknown keys rather than ignored.
        FilterRule rule = (FilterRule) RuleRegistry.RULES.get(ruleName);
        if (rule == null) {
            return RuleHelper.invalid("不認得的鍵");
        }

        List toggleOptions = rule.options;
        String ruleKey = rule.key;

        // A JSON null gets its own message rather than falling into each shape's layout error.
        if (jsonValue == null || jsonValue instanceof JsonNull) {
            return RuleHelper.invalid("值是 null");
        }

        switch (StringUtils.ordinal(rule.shape)) {
            case 0: // {op, value}
                if (rule.category == 2) { // compared against the place
                    if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.OP_VALUE_KEYS) || !jsonValue.getAsJsonObject().has("op") || !jsonValue.getAsJsonObject().has("value")) {
                        return RuleHelper.invalid("要寫成 {op, value}");
                    }
                    // When the place cannot be used, the setting is still checked against an empty
                    // text metric: a real setting error is returned in preference to the location
                    // problem, while the expected "拿不到值" is replaced by the location error.
                    ButtonText locationError = checkLocation();
                    if (locationError != null) {
                        ButtonText subResult = evaluateOperator(rule, jsonValue.getAsJsonObject(), EEWMetricValue.ofText(""));
                        if (subResult.status == 3 && !"拿不到值".equals(subResult.message)) {
                            return subResult;
                        }
                        return locationError;
                    }
                    String locStr;
                    // Place holds the city id, city name, town id and town name in its four text
                    // slots, in that order (ActivityLocationProvider).
                    Place location = getLocation();
                    // Any other key, townName included, reads districtCode.
                    switch (ruleKey) {
                        case "cityId":
                            locStr = location.region;
                            break;
                        case "townId":
                            locStr = location.district;
                            break;
                        case "cityName":
                            locStr = location.regionCode;
                            break;
                        default:
                            locStr = location.districtCode;
                            break;
                    }
                    return evaluateOperator(rule, jsonValue.getAsJsonObject(), EEWMetricValue.ofText(locStr));
                } else {
                    // Non-place operator rules compare against the metric stored under the rule's
                    // name.
                    return evaluateOpValue(rule, jsonValue, lookup.findByName(ruleName));
                }

            case 1: // sub-keys
                // Each entry names a child rule; the group fails on the first failing entry,
                // otherwise returns the first invalid entry, otherwise passes.
                if (jsonValue instanceof JsonObject && jsonValue.getAsJsonObject().size() != 0) {
                    ButtonText errorResult = null, passResult = null;
                    for (Object item : jsonValue.getAsJsonObject().entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        // Child rules are looked up by the entry key within rule.children, not in
                        // the global registry.
                        FilterRule subRule = (FilterRule) rule.children.get(entry.getKey());
                        ButtonText subResult;
                        if (subRule == null) {
                            subResult = RuleHelper.invalid("不認得的子鍵 " + (String) entry.getKey());
                        } else if (entry.getValue() == null || entry.getValue() instanceof JsonNull) {
                            subResult = RuleHelper.invalid((String) entry.getKey() + " 是 null");
                        } else {
                            // Child metrics are stored under the parent key, a dot and the child
                            // key, so parent a with child b reads metric "a.b".
                            String subName = StringUtils.join(ruleKey, ".", subRule.key);
                            switch (StringUtils.ordinal(subRule.shape)) {
                                case 4: // on/off text
                                    JsonElement v = (JsonElement) entry.getValue();
                                    EEWMetricValue m = lookup.findByName(subName);
                                    // The on/off text must be one of the child's options, and the
                                    // "true" string is matched against the phone boolean.
                                    if (!RuleHelper.isString(v) || !subRule.options.contains(v.getAsString())) {
                                        subResult = RuleHelper.invalid("值只能 \"true\"／\"false\"");
                                    } else if (m == null || m.kind != 3) {
                                        subResult = RuleHelper.invalid("拿不到值");
                                    } else {
                                        boolean matched = m.boolValue == "true".equals(v.getAsString());
                                        if (matched) {
                                            subResult = RuleHelper.outcome("不成立（手機是 " + m + "）", true);
                                        } else {
                                            subResult = RuleHelper.outcome("不成立（手機是 " + m + "）", false);
                                        }
                                    }
                                    break;
                                case 5: // boolean literal
                                    subResult = evaluateBoolean((JsonElement) entry.getValue(), lookup.findByName(subName));
                                    break;
                                default:
                                    subResult = evaluateOpValue(subRule, (JsonElement) entry.getValue(), lookup.findByName(subName));
                                    break;
                            }
                            // Non-passing messages are prefixed with the sub-key so the reason
                            // names which entry failed.
                            if (subResult.status != 1) {
                                subResult = new ButtonText(subResult.status, (String) entry.getKey() + "：" + subResult.message);
                            }
                        }
                        // A fail returns at once, even after an earlier invalid entry; only the
                        // first invalid entry is kept.
                        if (subResult.status == 2) {
                            return subResult;
                        }
                        if (subResult.status == 3 && errorResult == null) {
                            errorResult = subResult;
                            passResult = subResult;
                        }
                    }
                    return passResult != null ? passResult : new ButtonText(1, "");
                }
                return RuleHelper.invalid("子鍵要寫成非空的物件");

            // Compares the time elapsed since a stored moment, converted to whole units, with the
            // {op, value} pair.
            case 2: { // elapsed time since a moment
                EEWMetricValue m = lookup.findByName(ruleName);
                if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.DURATION_KEYS) || !jsonValue.getAsJsonObject().has("op") || !jsonValue.getAsJsonObject().has("value")) {
                    return RuleHelper.invalid("要寫成 {op, value, unit}");
                }
                JsonElement unit = jsonValue.getAsJsonObject().get("unit");
                // unit is optional and falls back to the rule's default; a unit not in rule.units
                // is refused rather than defaulted.
                String unitName = rule.defaultUnit;
                if (unit != null) {
                    if (RuleHelper.isString(unit) && rule.units.contains(unit.getAsString())) {
                        unitName = unit.getAsString();
                    } else {
                        return RuleHelper.invalid("unit 只能 days／hours");
                    }
                }
                // Any unit other than "hours" counts as days.
                long unitMillis = "hours".equals(unitName) ? 3600000L : 86400000L;
                // Elapsed milliseconds are divided with long division, so 90,000,000 ms gives 1 in
                // days and 25 in hours; a moment of zero or below, or a wrong metric kind, becomes
                // null and ends as "拿不到值".
                if (m != null && m.kind == 5 && m.timeValue > 0L) {
                    m = EEWMetricValue.ofNumber((now - m.timeValue) / unitMillis);
                } else {
                    m = null;
                }
                return evaluateOperator(rule, jsonValue.getAsJsonObject(), m);
            }
            case 3: { // {op, value, type}
                // The optional type picks which of the rule's metrics to compare; it falls back to
                // defaultType.
                if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.TYPED_KEYS) || !jsonValue.getAsJsonObject().has("op") || !jsonValue.getAsJsonObject().has("value")) {
                    return RuleHelper.invalid("要寫成 {op, value, type}");
                }
                JsonElement typeValue = jsonValue.getAsJsonObject().get("type");
                String typeName = rule.defaultType;
                if (typeValue != null) {
                    if (RuleHelper.isString(typeValue) && rule.types.contains(typeValue.getAsString())) {
                        typeName = typeValue.getAsString();
                    } else {
                        return RuleHelper.invalid("type 看不懂");
                    }
                }
                // The metric key is the rule key, a dot and the chosen type.
                return evaluateOperator(rule, jsonValue.getAsJsonObject(), lookup.findByName(ruleKey + "." + typeName));
            }
            case 4: { // on/off switch
                // The value must be one of the rule's option strings; the message lists the
                // allowed options.
                if (!RuleHelper.isString(jsonValue) || !toggleOptions.contains(jsonValue.getAsString())) {
                    return RuleHelper.invalid("值只能 " + toggleOptions);
                }
                // locationMatchMode is read by the constructor, so its own entry always passes
                // here instead of being compared with a metric.
                if ("locationMatchMode".equals(ruleKey)) {
                    return new ButtonText(1, "");
                }
                EEWMetricValue switchMetric = lookup.findByName(ruleKey);
                if (switchMetric == null || switchMetric.kind != 3) {
                    return RuleHelper.invalid("拿不到值");
                }
                // Only the "on" string wants the phone boolean true; every other allowed option
                // wants false.
                boolean shouldMatch = "on".equals(jsonValue.getAsString());
                boolean matched = switchMetric.boolValue == shouldMatch;
                if (matched) {
                    return RuleHelper.outcome("不成立（螢幕 " + (switchMetric.boolValue ? "on" : "off") + "）", true);
                }
                return RuleHelper.outcome("不成立（螢幕 " + (switchMetric.boolValue ? "on" : "off") + "）", false);
            }

            case 5: // boolean literal
                // The setting is a bare boolean compared with the metric stored under the rule
                // name.
                return evaluateBoolean(jsonValue, lookup.findByName(ruleName));

            case 6: { // circle around a coordinate
                // The size test refuses objects whose entry count differs from CIRCLE_KEYS, on top
                // of isObjectWithKeys.
                if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.CIRCLE_KEYS) || jsonValue.getAsJsonObject().size() != RuleHelper.CIRCLE_KEYS.size()) {
                    return RuleHelper.invalid("要寫成 {op, lat, lng, meters}");
                }
                JsonObject posObj = jsonValue.getAsJsonObject();
                String op = null;
                // The op string goes through resolveOp; anything it cannot resolve is refused.
                if (RuleHelper.isString(posObj.get("op"))) {
                    op = rule.resolveOp(posObj.get("op").getAsString());
                }
                if (op == null) {
                    return RuleHelper.invalid("op 只能 in／notIn");
                }
                if (!RuleHelper.isNumber(posObj.get("lat")) || !RuleHelper.isNumber(posObj.get("lng")) || !RuleHelper.isNumber(posObj.get("meters"))) {
                    return RuleHelper.invalid("lat、lng、meters 要是數字");
                }
                double lat = posObj.get("lat").getAsDouble();
                double lng = posObj.get("lng").getAsDouble();
                double meters = posObj.get("meters").getAsDouble();
                // The negated test also refuses a NaN radius, since NaN > 0 is false.
                if (lat < -90.0 || lat > 90.0 || lng < -180.0 || lng > 180.0 || !(meters > 0.0)) {
                    return RuleHelper.invalid("lat、lng 超出範圍或 meters ≤ 0");
                }
                // The setting is fully validated before the place is read, so a bad circle is
                // reported even when the place is missing.
                ButtonText locationError = checkLocation();
                if (locationError != null) {
                    return locationError;
                }
                Place place = getLocation();
                // A place without both coordinates cannot be measured, so the rule is invalid
                // rather than failed.
                if (place.latitude == null || place.longitude == null) {
                    return RuleHelper.invalid("位置沒有座標");
                }

                double pLng = place.longitude;
                double pLat = place.latitude;
                // Flat-earth approximation of the distance in meters
                double lat1 = lat * 0.01745329252;
                // Degrees are turned into radians; the longitude difference is then wrapped into
                // the range -π to π.
                double lat2 = pLat * 0.01745329252;
                double dLng = lng * 0.01745329252 - pLng * 0.01745329252;
                // Going across the ±180° meridian, 179 against -179 gives 358°; this turns it into
                // a 2° span, and only the size of the result matters since x is squared.
                if (dLng > 3.14159265359) {
                    dLng = 6.28318530712 - dLng;
                } else if (dLng < -3.14159265359) {
                    dLng += 6.28318530712;
                }

                // The sphere radius is 6,370,693.5 m and the east-west span is scaled by the
                // cosine of the circle centre's latitude; a 0.01° north-south gap gives about
                // 0.0001745 × 6,370,693.5 ≈ 1,112 m.
                double x = Math.cos(lat1) * 6.3706935E06 * dLng;
                double y = (lat1 - lat2) * 6.3706935E06;
                double dist = Math.sqrt(y * y + x * x);
                // The edge counts as inside; notIn flips the result, and the message quotes the
                // distance rounded to whole meters.
                boolean inArea = dist <= meters;

                if ("notIn".equals(op)) {
                    inArea = !inArea;
                }
                return RuleHelper.outcome("不成立（距離 " + Math.round(dist) + " 公尺）", inArea);
            }

            case 7: { // polygon
                // The size test refuses objects whose entry count differs from POLYGON_KEYS.
                if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.POLYGON_KEYS) || jsonValue.getAsJsonObject().size() != RuleHelper.POLYGON_KEYS.size()) {
                    return RuleHelper.invalid("要寫成 {op, points}");
                }
                JsonObject areaObj = jsonValue.getAsJsonObject();
                String op = null;
                if (RuleHelper.isString(areaObj.get("op"))) {
                    op = rule.resolveOp(areaObj.get("op").getAsString());
                }
                if (op == null) {
                    return RuleHelper.invalid("op 只能 in／notIn");
                }
                JsonElement pointsElement = areaObj.get("points");
                // Fewer than three points cannot enclose an area, so they are refused.
                if (pointsElement == null || !(pointsElement instanceof JsonArray) || pointsElement.getAsJsonArray().size() < 3) {
                    return RuleHelper.invalid("points 至少 3 個點");
                }

                JsonArray pointsArray = pointsElement.getAsJsonArray();
                int size = pointsArray.size();
                float[] lats = new float[size];
                float[] lngs = new float[pointsArray.size()];
                for (int i = 0; i < pointsArray.size(); i++) {
                    JsonElement pt = pointsArray.get(i);
                    // Each point is a [latitude, longitude] pair of numbers in range; they are
                    // stored as floats, latitude as the x axis and longitude as y.
                    if (pt == null || !(pt instanceof JsonArray) || pt.getAsJsonArray().size() != 2 || !RuleHelper.isNumber(pt.getAsJsonArray().get(0)) || !RuleHelper.isNumber(pt.getAsJsonArray().get(1))) {
                        return RuleHelper.invalid("每個點要寫成 [緯度, 經度]");
                    }
                    double pLat = pt.getAsJsonArray().get(0).getAsDouble();
                    double pLng = pt.getAsJsonArray().get(1).getAsDouble();
                    if (pLat < -90.0 || pLat > 90.0 || pLng < -180.0 || pLng > 180.0) {
                        return RuleHelper.invalid("點超出範圍");
                    }
                    lats[i] = (float) pLat;
                    lngs[i] = (float) pLng;
                }

                ButtonText locationError = checkLocation();
                if (locationError != null) {
                    return locationError;
                }
                Place place = getLocation();
                Double placeLat = place.latitude;
                Double placeLng = place.longitude;
                if (placeLat == null || placeLng == null) {
                    return RuleHelper.invalid("位置沒有座標");
                }

                // The place is narrowed to float to match the stored vertices.
                float px = placeLat.floatValue();
                float py = placeLng.floatValue();
                // The else-if is sound because a value above the running maximum cannot also be
                // below the running minimum.
                float minLat = lats[0], maxLat = minLat, minLng = lngs[0], maxLng = minLng;
                for (int i = 1; i < size; i++) {
                    if (lats[i] > maxLat) maxLat = lats[i];
                    else if (lats[i] < minLat) minLat = lats[i];

                    if (lngs[i] > maxLng) maxLng = lngs[i];
                    else if (lngs[i] < minLng) minLng = lngs[i];
                }

                boolean inPolygon = false;
                // A place outside the bounding box is outside the polygon, so the crossing count
                // runs only inside the box.
                if (!(px < minLat) && !(px > maxLat) && !(py < minLng) && !(py > maxLng)) {
                    // Count edge crossings of the segment from a point just outside the bounding box to the place
                    float testX = minLat - (maxLat - minLat) / 100.0F;
                    // The start sits 1% of the latitude span below minLat, outside the polygon, so
                    // an odd count of crossed edges means the place is inside.
                    float testY = minLng;
                    float rayDx = px - testX;

                    int intersections = 0;
                    float slope, intercept;
                    boolean isVertical;

                    // The test segment is stored as slope and intercept in lat/lng space; equal x
                    // values mark it vertical with NaN placeholders.
                    if (rayDx != 0.0F) {
                        isVertical = false;
                        slope = (py - testY) / rayDx;
                        intercept = testY - slope * testX;
                    } else {
                        isVertical = true;
                        slope = Float.NaN;
                        intercept = Float.NaN;
                    }

                    // Edge i joins point i to point i+1, and the modulo joins the last point back
                    // to the first to close the ring.
                    for (int i = 0; i < size; i++) {
                        int j = (i + 1) % size;
                        float edgeDx = lats[j] - lats[i];
                        float edgeSlope, edgeIntercept;
                        boolean isEdgeVertical;
                        if (edgeDx != 0.0F) {
                            isEdgeVertical = false;
                            edgeSlope = (lngs[j] - lngs[i]) / edgeDx;
                            edgeIntercept = lngs[i] - edgeSlope * lats[i];
                        } else {
                            isEdgeVertical = true;
                            edgeSlope = Float.NaN;
                            edgeIntercept = Float.NaN;
                        }

                        float intersectX, intersectY;
                        // Two non-vertical lines meet where their y values agree; parallel lines
                        // are skipped since they have no single crossing.
                        if (!isVertical && !isEdgeVertical) {
                            float slopeDiff = slope - edgeSlope;
                            if (slopeDiff == 0.0F) continue;
                            intersectX = (edgeIntercept - intercept) / slopeDiff;
                            intersectY = edgeSlope * intersectX + edgeIntercept;
                        } else if (isVertical && !isEdgeVertical) {
                            intersectY = edgeSlope * testX + edgeIntercept;
                            intersectX = testX;
                        } else if (isVertical) {
                            continue;
                        } else {
                            // A vertical edge lies at x = lats[i], so the crossing is read from
                            // the test segment's line there.
                            intersectY = slope * lats[i] + intercept;
                            intersectX = lats[i];
                        }

                        float maxEdgeLat = lats[i] > lats[j] ? lats[i] : lats[j];
                        float minEdgeLat = lats[i] < lats[j] ? lats[i] : lats[j];
                        float maxEdgeLng = lngs[i] > lngs[j] ? lngs[i] : lngs[j];
                        float minEdgeLng = lngs[i] < lngs[j] ? lngs[i] : lngs[j];
                        float minTestX = testX < px ? testX : px;
                        float maxTestX = testX > px ? testX : px;
                        float minTestY = testY < py ? testY : py;
                        float maxTestY = testY > py ? testY : py;

                        // A crossing counts only if it lies within both the edge's box and the
                        // test segment's box. For a square with corners (0,0), (0,10), (10,10),
                        // (10,0) and a place at (5,5), only the edge at x = 0 is crossed, so the
                        // count is 1.
                        if (intersectX >= minEdgeLat && intersectX <= maxEdgeLat && intersectY >= minEdgeLng && intersectY <= maxEdgeLng && intersectX >= minTestX && intersectX <= maxTestX && intersectY >= minTestY && intersectY <= maxTestY) {
                            intersections++;
                        }
                    }
                    // An odd count means inside; notIn inverts it after the box check.
                    inPolygon = intersections % 2 == 1;
                }

                if ("notIn".equals(op)) {
                    inPolygon = !inPolygon;
                }
                return RuleHelper.outcome("不成立", inPolygon);
            }

            case 8: // date bound
                // The value must match DATE_PATTERN before any date is computed.
                if (!RuleHelper.isString(jsonValue) || !RuleHelper.DATE_PATTERN.matcher(jsonValue.getAsString()).matches()) {
                    return RuleHelper.invalid("要寫成 YYYY-MM-DD");
                }
                // Today comes from the cached facets; an empty gregorian string means the date
                // could not be computed.
                String todayStr = getDateInfo().gregorian;
                if (todayStr == null || todayStr.isEmpty()) {
                    return RuleHelper.invalid("算不出今天日期");
                }
                // Plain string comparison orders zero-padded YYYY-MM-DD dates correctly; validFrom
                // passes from its date onward, and any other date-bound rule passes up to and
                // including its date.
                boolean dateMatched = "validFrom".equals(ruleName) ? todayStr.compareTo(jsonValue.getAsString()) >= 0 : todayStr.compareTo(jsonValue.getAsString()) <= 0;
                if (dateMatched) {
                    return RuleHelper.outcome("不在期間（今天 " + todayStr + "）", true);
                }
                return RuleHelper.outcome("不在期間（今天 " + todayStr + "）", false);

            case 9: { // time of day range
                // start and end must be HH:mm:ss strings; crossMidnight is optional but must be a
                // JSON boolean when present.
                if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.TIME_RANGE_KEYS)) {
                    return RuleHelper.invalid("要寫成 {start, end, crossMidnight}");
                }
                JsonObject timeObj = jsonValue.getAsJsonObject();
                JsonElement start = timeObj.get("start");
                JsonElement end = timeObj.get("end");
                JsonElement crossMidnight = timeObj.get("crossMidnight");

                if (RuleHelper.isString(start) && RuleHelper.isString(end) && RuleHelper.TIME_PATTERN.matcher(start.getAsString()).matches() && RuleHelper.TIME_PATTERN.matcher(end.getAsString()).matches()) {
                    if (crossMidnight != null && (!(crossMidnight instanceof JsonPrimitive) || !(((JsonPrimitive) crossMidnight).isBoolean()))) {
                        return RuleHelper.invalid("crossMidnight 要是 true／false");
                    }

                    // The current time of day is taken in the same zone as the date facets.
                    Calendar cal = Calendar.getInstance(DateFacets.TAIPEI);
                    cal.setTimeInMillis(now);
                    // Converts the fixed timestamp to seconds since midnight.
                    int nowSecs = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
                    int startSecs = RuleHelper.toSeconds(start.getAsString());
                    int endSecs = RuleHelper.toSeconds(end.getAsString());

                    // The expression is true when now lies outside the range, so passing means
                    // inside. Without crossMidnight, start to end is inclusive, and a start later
                    // than end never passes. With it, 22:00:00 to 06:00:00 passes at 23:00 and at
                    // 05:00, and fails at 12:00 since 12:00 is both before the start and after the
                    // end.
                    boolean inTimeRange = crossMidnight != null && crossMidnight.getAsBoolean() ? nowSecs < startSecs && nowSecs > endSecs : nowSecs < startSecs || nowSecs > endSecs;
                    return RuleHelper.outcome("不在時段", !inTimeRange);
                } else {
                    return RuleHelper.invalid("start、end 要寫成 HH:mm:ss");
                }
            }

            case 10: { // Chinese calendar facets
                // The size test refuses objects whose entry count differs from CALENDAR_KEYS.
                if (!RuleHelper.isObjectWithKeys(jsonValue, RuleHelper.CALENDAR_KEYS) || jsonValue.getAsJsonObject().size() != RuleHelper.CALENDAR_KEYS.size()) {
                    return RuleHelper.invalid("要寫成 {field, mode, value}");
                }
                JsonObject calObj = jsonValue.getAsJsonObject();

                String fieldName = null;
                // Field and mode are matched without regard to case or surrounding spaces, then
                // replaced by the rule's own spelling for the switches below.
                if (RuleHelper.isString(calObj.get("field"))) {
                    String requestedField = calObj.get("field").getAsString();
                    for (Object item : rule.fields) {
                        String field = (String) item;
                        if (field.equalsIgnoreCase(requestedField.trim())) {
                            fieldName = field;
                            break;
                        }
                    }
                }

                String modeName = null;
                if (RuleHelper.isString(calObj.get("mode"))) {
                    String requestedMode = calObj.get("mode").getAsString();
                    for (Object item : rule.modes) {
                        String m = (String) item;
                        if (m.equalsIgnoreCase(requestedMode.trim())) {
                            modeName = m;
                            break;
                        }
                    }
                }

                if (fieldName == null || modeName == null) {
                    return RuleHelper.invalid("field 或 mode 看不懂");
                }
                // An empty target is refused, since contains and prefix would then always pass.
                if (!RuleHelper.isString(calObj.get("value")) || calObj.get("value").getAsString().isEmpty()) {
                    return RuleHelper.invalid("value 要是非空的文字");
                }
                String targetValue = calObj.get("value").getAsString();

                DateFacets dateFacets = getDateInfo();
                // The holiday field passes if any of today's holidays matches; with no holidays
                // the rule fails.
                if ("holiday".equals(fieldName)) {
                    for (Object item : dateFacets.holidays) {
                        String h = (String) item;
                        String hStr = h == null ? "" : h;
                        boolean matchHoliday;
                        switch (modeName) {
                            case "equals":
                                matchHoliday = hStr.equals(targetValue);
                                break;
                            case "prefix":
                                matchHoliday = hStr.startsWith(targetValue);
                                break;
                            default:
                                matchHoliday = hStr.contains(targetValue);
                                break;
                        }
                        if (matchHoliday) {
                            return new ButtonText(1, "");
                        }
                    }
                    return new ButtonText(2, "今天不是");
                }

                String actualValue;
                switch (fieldName) {
                    case "gregorian":
                        actualValue = dateFacets.gregorian == null ? "" : dateFacets.gregorian;
                        break;
                    case "weekday":
                        actualValue = dateFacets.weekday == null ? "" : dateFacets.weekday;
                        break;
                    case "lunarDay":
                        actualValue = dateFacets.lunarDay == null ? "" : dateFacets.lunarDay;
                        break;
                    case "lunarMonth":
                        actualValue = dateFacets.lunarMonth == null ? "" : dateFacets.lunarMonth;
                        break;
                    case "animal":
                        actualValue = dateFacets.animal == null ? "" : dateFacets.animal;
                        break;
                    case "solarTerm":
                        actualValue = dateFacets.solarTerm == null ? "" : dateFacets.solarTerm;
                        break;
                    default:
                        actualValue = dateFacets.note;
                        break;
                }

                boolean matched = false;
                // equals and prefix are exact, and any other mode from rule.modes falls back to
                // contains; a field missing from the switch above is matched against the whole
                // note.
                switch (modeName) {
                    case "equals":
                        matched = actualValue.equals(targetValue);
                        break;
                    case "prefix":
                        matched = actualValue.startsWith(targetValue);
                        break;
                    default:
                        matched = actualValue.contains(targetValue);
                        break;
                }

                if (matched) {
                    return RuleHelper.outcome("今天不是", true);
                }
                return RuleHelper.outcome("今天不是", false);
            }

            default:
                return RuleHelper.invalid("不認得的形狀");
        }
    }

    /**
     * Runs every root entry in order through evaluateRule and folds the results into one
     * EvalOutcome naming the deciding key, its status and its message.
     */
    @SuppressWarnings({"rawtypes"})
    public EvalOutcome evaluateAll() {
        String lastFail = null;
        ButtonText firstResult = null;

        for (Object item : ((JsonObject) this.root).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            ButtonText result;

            try {
                result = evaluateRule((String) entry.getKey(), (JsonElement) entry.getValue());
            } catch (Exception | Error e) {
                // Any exception or Error thrown while checking one entry becomes an invalid result
                // for that entry, so the loop carries on.
                result = RuleHelper.invalid("出錯：" + e);
            }

            String reason = result.message;
            // The first fail ends the evaluation at once, reporting that key and reason.
            if (result.status == 2) {
                return new EvalOutcome((String) entry.getKey(), 2, 0, reason);
            }

            // Only the first non-pass, non-fail result is kept; a later fail still overrides it.
            if (result.status == 3 && lastFail == null) {
                lastFail = (String) entry.getKey();
                firstResult = result;
            }
        }

        // With no fail, the first invalid entry decides the outcome; only when every entry passes
        // is the result a pass.
        if (lastFail != null) {
            return new EvalOutcome(lastFail, 3, 0, firstResult.message);
        }
        return new EvalOutcome(null, 1, 0, "都成立"); // state 1 is pass.
    }
}
