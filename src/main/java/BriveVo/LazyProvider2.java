/*
 * Caches the first result of a wrapped ValueSource with double-checked locking and exposes it as
 * both ValueSource and Provider2. asProvider and wrap return an existing instance unchanged
 * instead of wrapping it twice.
 */
package BriveVo;

import java.util.Objects;

public final class LazyProvider2 implements ValueSource, Provider2 {
    public static final Object UNINITIALIZED = new Object();
    /**
     * UNINITIALIZED marks the empty state, so a delegate that returns null still counts as
     * computed.
     */
    public volatile Object value = UNINITIALIZED;
    public volatile ValueSource delegate;

    public static Provider2 asProvider(ValueSource supplier) {
        if (supplier instanceof Provider2) {
            return (Provider2) supplier;
        }
        // requireNonNull rejects a null supplier with NullPointerException.
        return new LazyProvider2(Objects.requireNonNull(supplier));
    }

    public LazyProvider2(ValueSource supplier) {
        this.delegate = supplier;
    }

    @Override // BriveVo.ValueSource
    public Object get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            // The volatile read above skips locking once a value is cached; the second read under
            // the lock stops two threads from both calling the delegate.
            synchronized (this) {
                obj = this.value;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    Object obj3 = this.value;
                    // The lock is reentrant, so a delegate that calls back into get on the same
                    // thread may already have stored a value; an identical result is accepted and
                    // a different one throws.
                    if (obj3 == obj2 || obj3 == obj) {
                        this.value = obj;
                        // Dropping the delegate after caching lets it be garbage-collected.
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return obj;
    }

    public static LazyProvider2 wrap(ValueSource supplier) {
        if (supplier instanceof LazyProvider2) {
            return (LazyProvider2) supplier;
        }
        return new LazyProvider2(supplier);
    }
}
