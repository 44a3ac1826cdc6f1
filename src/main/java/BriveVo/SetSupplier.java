/*
 * Returns the module's listenerSet field, reading it afresh on every get().
 */
package BriveVo;

public final class SetSupplier implements AggregateSupplier {
    public final ProviderModule module;

    public SetSupplier(ProviderModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return this.module.listenerSet;
    }
}
