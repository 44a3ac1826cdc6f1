package BriveVo;

/** The value one option is set to. */
public final class OptionValue {
    public final Object value;

    public OptionValue(Object value) {
        this.value = value;
    }
}
