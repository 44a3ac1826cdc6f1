/*
 * Computes a value once from its delegate and caches it, guarding the first computation with
 * double-checked locking on a private lock object. initialized and value are transient, so only
 * the delegate is written when the object is serialized.
 */
package BriveVo;

import java.io.Serializable;

public final class MemoizedSupplier implements Serializable, ValueSupplier4 {
    public final ValueSupplier4 delegate;
    public transient volatile boolean initialized;
    public final transient ArrayListFactory lock = new ArrayListFactory();
    public transient Object value;

    public MemoizedSupplier(ValueSupplier4 presentValue) {
        this.delegate = presentValue;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    // This is set only after value is stored, so the volatile write publishes
                    // value to any thread that later sees initialized as true.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate;
        if (this.initialized) {
            String strValueOf = String.valueOf(this.value);
            // The sizes 25 and 19 match the fixed text around each inserted string: 24 characters
            // plus ">" here, and 18 plus ")" below.
            delegate = StringUtils.appendAll(new StringBuilder(strValueOf.length() + 25), "<supplier that returned ", strValueOf, ">");
        } else {
            delegate = this.delegate;
        }
        String strValueOf2 = delegate.toString();
        return StringUtils.appendAll(new StringBuilder(strValueOf2.length() + 19), "Suppliers.memoize(", strValueOf2, ")");
    }
}
