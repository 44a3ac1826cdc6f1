/*
 * Caches a wrapped ValueSource's first result without locking and clears the delegate afterwards;
 * asLazy wraps any source that is not already lazy.
 */
package BriveVo;

public final class LazySupplier implements ValueSource {
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueSource delegate;
    public volatile Object value;

    @Override // BriveVo.ValueSource
    public Object get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            ValueSource supplier = this.delegate;
            // A null delegate while value looked empty means another thread finished in the
            // meantime; that thread wrote value before clearing delegate, so rereading value
            // yields its result.
            if (supplier == null) {
                return this.value;
            }
            obj = supplier.get();
            this.value = obj;
            this.delegate = null;
        }
        return obj;
    }

    public static ValueSource asLazy(ValueSource supplier) {
        if (!(supplier instanceof LazySupplier)) {
            if (supplier instanceof LazyProvider2) {
                return supplier;
            }
            LazySupplier lazySupplier = new LazySupplier();
            // value must start as UNINITIALIZED; left at its default null, get would return null
            // without ever calling the delegate.
            lazySupplier.value = UNINITIALIZED;
            lazySupplier.delegate = supplier;
            return lazySupplier;
        }
        return supplier;
    }
}
