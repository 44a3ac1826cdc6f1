/*
 * Returns the holder's config cast to LoadConfig, reading it again on every get call with nothing
 * cached.
 */
package BriveVo;

public final class SupplierAdapter implements AggregateSupplier {
    public final AdLoadModule holder;

    public SupplierAdapter(AdLoadModule holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return (LoadConfig) this.holder.config;
    }
}
