package BriveVo;

/**
 * Holds one value, with a flag fixed when the holder is made (enabled).
 */
public final class FlaggedHolder {
    public final boolean enabled;
    public Object value;

    public FlaggedHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
