package BriveVo;

/** A script string; as a number, blank text is 0 and text that is no number is NaN. */
public final class StringValue extends ScriptValue {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        String trimmed = value.trim();
        if (trimmed.isEmpty()) return 0.0;
        try {
            return Double.parseDouble(trimmed);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override public String stringValue() { return value; }
    @Override public Boolean booleanValue() { return !value.isEmpty(); }
}
