package BriveVo;

public final class ConfigSupplierFactory implements AggregateSupplier {
    public final ContextProvider contextProvider;

    public ConfigSupplierFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Uses the same AdResultCallback storeProvider path that MobileAdsServiceImpl.zzr records
        // timestamps into.
        AdResultCallback callback = AdResultCallback.getInstance(this.contextProvider.instance());
        TimestampStore timestampStore = (TimestampStore) ((LazyProvider2) callback.storeProvider).get();
        ClockSource2 clockSource = (ClockSource2) callback.clockSource;
        return new TaggedHelper(clockSource, 27, timestampStore);
    }
}
