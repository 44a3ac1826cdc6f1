/*
 * Returns the SdkSettings stored in the holder's value, cast and passed to checkProvidesNonNull on
 * every get().
 */
package BriveVo;

public final class ResultSupplier implements AggregateSupplier {
    public final ValueHolder3 holder;

    public ResultSupplier(ValueHolder3 valueHolder3) {
        this.holder = valueHolder3;
    }

    @Override
    public final Object get() {
        SdkSettings sdkSettings = (SdkSettings) this.holder.value;
        CacheInitializer.checkProvidesNonNull(sdkSettings);
        return sdkSettings;
    }
}
