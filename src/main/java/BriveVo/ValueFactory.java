/*
 * Supplier that builds one of three objects chosen by kind: 0 yields a CountingCallback, 1 a
 * LinkSource, and any other kind a ViewTracker with a fresh empty set. Each call builds a new
 * object and pulls the secondary value from the provider.
 */
package BriveVo;

import android.content.Context;

import java.util.HashSet;

public final class ValueFactory implements AggregateSupplier {
    public final int kind;
    public final ValueSupplier2 provider;
    public final ValueSource source;

    public ValueFactory(ValueSupplier2 valueSupplier2, ValueSource supplier, int i) {
        this.kind = i;
        this.provider = valueSupplier2;
        this.source = supplier;
    }

    /**
     * Fixes kind to 2, so this form always builds a ViewTracker.
     */
    public ValueFactory(LazyProvider2 lazyProvider2, ValueSupplier2 valueSupplier2) {
        this.kind = 2;
        this.source = lazyProvider2;
        this.provider = valueSupplier2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ValueSupplier2 valueSupplier2 = this.provider;
        ValueSource supplier = this.source;
        switch (i) {
            case 0:
                // Kind 0 requires the source to be a ConfigSupplier; any other type fails here
                // with a ClassCastException.
                return new CountingCallback(valueSupplier2.getSecondary(), ((ConfigSupplier) supplier).get());
            case 1:
                return new LinkSource(valueSupplier2.getSecondary(), (AdRequestLoader) supplier.get());
            default:
                return new ViewTracker((Context) supplier.get(), new HashSet<>(), valueSupplier2.getSecondary());
        }
    }
}
