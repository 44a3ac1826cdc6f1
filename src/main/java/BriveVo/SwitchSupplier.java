/*
 * Supplies one of three module values by type: 0 gives value, 1 gives extra, and any other type,
 * negatives included, calls module.build() on every get().
 */
package BriveVo;

public final class SwitchSupplier implements AggregateSupplier {
    public final ProviderModule module;
    public final int type;

    public SwitchSupplier(ProviderModule module, int type) {
        this.type = type;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return this.module.value;
            case 1:
                return this.module.extra;
            default:
                return this.module.build();
        }
    }
}
