/*
 * Computes a value on the first get() and caches it, then clears the source supplier. A null
 * source therefore doubles as the flag for an already computed value, and this object no longer
 * holds a reference to the supplier afterwards.
 */
package BriveVo;

public final class SafeMemoizedSupplier implements ValueSupplier4 {
    public final ArrayListFactory lock = new ArrayListFactory();
    public volatile ValueSupplier4 source;
    public Object value;

    public SafeMemoizedSupplier(ValueSupplier4 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        if (this.source != null) {
            synchronized (this.lock) {
                ValueSupplier4 supplier = this.source;
                if (supplier != null) {
                    Object result = supplier.get();
                    this.value = result;
                    // source becomes null only after value is written, so the volatile write lets
                    // any thread that then reads null see the stored value.
                    this.source = null;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object source = this.source;
        if (source == null) {
            String valueOf = String.valueOf(this.value);
            source = StringUtils.appendAll(new StringBuilder(valueOf.length() + 25), "<supplier that returned ", valueOf, ">");
        }
        String valueOf2 = String.valueOf(source);
        return StringUtils.appendAll(new StringBuilder(valueOf2.length() + 19), "Suppliers.memoize(", valueOf2, ")");
    }
}
