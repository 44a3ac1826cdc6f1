/*
 * ValueProvider that ignores the component container and returns the object given at construction;
 * the stored index is read but never changes the result.
 */
package BriveVo;

public final class ValueSupplier implements ValueProvider {
    public final int index;
    public final Object value;

    public ValueSupplier(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final Object provide(com.google.firebase.components.ComponentContainer container) {
        int i = this.index;
        return this.value;
    }
}
