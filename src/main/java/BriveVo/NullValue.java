package BriveVo;

/** The script null: 0 as a number, "null" as text, false as truth. */
public final class NullValue extends ScriptValue {
    @Override public Double numberValue() { return 0.0; }
    @Override public String stringValue() { return "null"; }
    @Override public Boolean booleanValue() { return false; }
}
