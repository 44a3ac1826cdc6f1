package BriveVo;

import java.util.List;
import java.util.Map;

/**
 * One `when` rule as RuleRegistry defines it, read from its ConfigHolder: the key, the JSON shape
 * it takes, the value type and where its reading comes from, with the allowed operators, options
 * and sub-rules. ConditionEvaluator checks a rule value against it.
 */
public final class FilterRule {
    public final String key;
    /** Shape code: 1 {op, value}, 2 sub-keys, 3 elapsed time, 4 {op, value, type}, 5 on/off text,
     * 6 true/false, 7 circle, 8 polygon, 9 date bound, 10 time of day, 11 date keyword. */
    public final int shape;
    /** 1 number, 2 text, 3 true/false, 4 list; 0 when the rule has no value type. */
    public final int valueType;
    /** 2 means the value is compared against the place rather than a reading. */
    public final int category;
    public final List operators;
    public final List options;
    public final Map children;
    /** Numbers must be whole. */
    public final boolean integerOnly;
    /** Numbers compare as floats, with equality within 0.001. */
    public final boolean floatCompare;
    public final List steps;
    public final String defaultUnit;
    public final List units;
    public final String defaultType;
    public final List types;
    public final List fields;
    public final List modes;

    public FilterRule(ConfigHolder config) {
        this.key = config.key;
        this.shape = config.capacity;
        this.valueType = config.imageResId;
        this.category = config.kind;
        // numberRule and stringRule set no operators: each value type then takes its usual set.
        this.operators = config.operators.isEmpty() ? defaultOperators(config.imageResId) : config.operators;
        this.options = config.entries;
        this.children = config.children;
        this.integerOnly = config.enabled;
        this.floatCompare = config.active;
        this.steps = config.steps;
        this.defaultUnit = config.durationLabel;
        this.units = config.durationOptions;
        this.defaultType = config.metric;
        this.types = config.levels;
        this.fields = config.keywordTypes;
        this.modes = config.matchModes;
    }

    public static List defaultOperators(int valueType) {
        switch (valueType) {
            case 1:
                return RuleRegistry.COMPARISON_OPERATORS;
            case 2:
                return RuleRegistry.SET_OPERATORS;
            case 4:
                return RuleRegistry.ANY_OPERATORS;
            default:
                return RuleRegistry.EQUALITY_OPERATORS;
        }
    }

    /** The operator as the rule spells it, matched after trimming; null when the rule does not allow it. */
    public String resolveOp(String op) {
        if (op == null) {
            return null;
        }
        String wanted = op.trim();
        for (Object allowed : operators) {
            if (((String) allowed).equals(wanted)) {
                return (String) allowed;
            }
        }
        return null;
    }
}
