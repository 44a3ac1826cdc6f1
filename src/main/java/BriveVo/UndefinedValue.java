package BriveVo;

/** The script undefined: NaN as a number, "undefined" as text, false as truth. */
public final class UndefinedValue extends ScriptValue {
    @Override public Double numberValue() { return Double.NaN; }
    @Override public String stringValue() { return "undefined"; }
    @Override public Boolean booleanValue() { return false; }
}
