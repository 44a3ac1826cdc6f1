package BriveVo;

/** A script number; whole numbers print without a fraction (3, not 3.0). */
public final class NumberValue extends ScriptValue {
    private final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    @Override public Double numberValue() { return value; }

    @Override
    public String stringValue() {
        if (Double.isNaN(value)) return "NaN";
        if (Double.isInfinite(value)) return value > 0 ? "Infinity" : "-Infinity";
        if (value == Math.rint(value) && Math.abs(value) < 1e21) return String.valueOf((long) value);
        return String.valueOf(value);
    }

    // 0 and NaN are false.
    @Override public Boolean booleanValue() { return value != 0.0 && !Double.isNaN(value); }
}
