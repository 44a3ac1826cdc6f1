/*
 * Holds one boolean setting as a typed property. Text is parsed with Boolean.parseBoolean, values
 * are read and written through the volatile field, and the default is the one given to the
 * constructor.
 */
package BriveVo;

public final class BooleanProperty extends TypedProperty {
    public final boolean defaultValue;
    public volatile boolean value;

    public BooleanProperty(String str, ArgumentErrors argumentErrors, boolean defaultValue) {
        super(str, argumentErrors);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object fromString(String str) {
        // Any text other than a case-insensitive "true", null included, parses to false rather
        // than failing.
        return Boolean.valueOf(Boolean.parseBoolean(str));
    }

    @Override
    public final Object cast(Object obj) {
        return (Boolean) obj;
    }

    @Override
    public final Object getDefault() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public final Object get() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final void set(Object obj) {
        this.value = ((Boolean) obj).booleanValue();
    }
}
