package BriveVo;

/** A script boolean: 1 or 0 as a number, "true" or "false" as text. */
public final class BooleanValue extends ScriptValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override public Double numberValue() { return value ? 1.0 : 0.0; }
    @Override public String stringValue() { return String.valueOf(value); }
    @Override public Boolean booleanValue() { return value; }
}
