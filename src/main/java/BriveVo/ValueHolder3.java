/*
 * Supplier that always returns the value fixed at construction; ofNullable maps null to the shared
 * EMPTY, whose get returns null.
 */
package BriveVo;

public final class ValueHolder3 implements AggregateSupplier, Provider2 {
    public static final ValueHolder3 EMPTY = new ValueHolder3(null);
    public final Object value;

    public static ValueHolder3 ofNullable(Object t) {
        return t == null ? EMPTY : new ValueHolder3(t);
    }

    public static ValueHolder3 of(Object instance) {
        if (instance != null) {
            return new ValueHolder3(instance);
        }
        // Null is rejected through this call; the return null after it is reached only if that
        // call returns normally.
        ScreenCaptureHelper.throwNullPointer("instance cannot be null");
        return null;
    }

    @Override // BriveVo.ValueSource
    public Object get() {
        return this.value;
    }

    public ValueHolder3(Object obj) {
        this.value = obj;
    }
}
