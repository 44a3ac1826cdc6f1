/*
 * Supplies the config of the ResolvedAdConfig that the lazy provider yields, and asks the provider
 * again on every get().
 */
package BriveVo;

public final class ConfigSupplier implements AggregateSupplier {
    public final LazyProvider2 source;

    public ConfigSupplier(LazyProvider2 lazyProvider2) {
        this.source = lazyProvider2;
    }

    @Override
    public final AdConfig get() {
        return ((ResolvedAdConfig) this.source.get()).config;
    }
}
