/*
 * Builds, on each get(), a TaggedHelper from the ads SDK component of the holder's context,
 * pairing the component's clock source and timestamp store with the constant 27.
 */
package BriveVo;

public final class ConfigSupplierFactory implements AggregateSupplier {
    public final ContextHolder contextProvider;

    public ConfigSupplierFactory(ContextHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Uses the same SDK component storeProvider path that MobileAdsServiceImpl.zzr records
        // timestamps into.
        AdSdkComponent callback = AdSdkComponent.getInstance(this.contextProvider.getContext());
        // Both casts must match what the component holds, or get() throws ClassCastException
        // before any helper is built.
        TimestampStore timestampStore = (TimestampStore) ((LazyProvider2) callback.storeProvider).get();
        ClockSource2 clockSource = (ClockSource2) callback.clockSource;
        return new TaggedHelper(clockSource, 27, timestampStore);
    }
}
