/*
 * Holds one double setting as a typed property, parsing text with Double.parseDouble and storing
 * values in a volatile field; the default is fixed at -3.0.
 */
package BriveVo;

public final class DoubleProperty extends TypedProperty {
    public volatile double value;

    @Override
    public final Object fromString(String str) {
        // Null text throws NullPointerException and malformed text throws NumberFormatException.
        return Double.valueOf(Double.parseDouble(str));
    }

    @Override
    public final Object cast(Object obj) {
        return ((Double) obj);
    }

    @Override
    public final Object getDefault() {
        return Double.valueOf(-3.0d);
    }

    @Override
    public final Object get() {
        return Double.valueOf(this.value);
    }

    @Override
    public final void set(Object obj) {
        this.value = ((Double) obj).doubleValue();
    }

    public DoubleProperty(String str, ArgumentErrors argumentErrors) {
        super(str, argumentErrors);
    }
}
