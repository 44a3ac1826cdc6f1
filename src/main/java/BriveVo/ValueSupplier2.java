/*
 * Supplier that returns one value from an ItemStorage, picked by the supplier type given at
 * construction. Type 0 returns the stored builder and any unlisted type returns the stored params,
 * each passed through checkProvidesNonNull first. Type 1 returns the stored name and type 2 builds
 * a value. requestBuilder and requestParams fetch those same two objects directly, whatever the
 * type.
 */
package BriveVo;

public final class ValueSupplier2 implements AggregateSupplier {
    public final int supplierType;
    public final ItemStorage value;

    public ValueSupplier2(ItemStorage valueStore, int supplierType) {
        this.supplierType = supplierType;
        this.value = valueStore;
    }

    @Override
    public final Object zzb() {
        int supplierType = this.supplierType;
        ItemStorage valueStore = this.value;
        switch (supplierType) {
            case 0:
                AdRequestBuilder dataStorage = (AdRequestBuilder) valueStore.storedBuilder;
                MediaBlockHelper.checkProvidesNonNull(dataStorage);
                return dataStorage;
            case 1:
                // The cast throws ClassCastException if the stored name is not a String; a null
                // name is returned as null.
                return (String) valueStore.storedName;
            case 2:
                return valueStore.buildValue();
            default:
                RequestParams requestStorage = (RequestParams) valueStore.storedParams;
                MediaBlockHelper.checkProvidesNonNull(requestStorage);
                return requestStorage;
        }
    }

    public AdRequestBuilder requestBuilder() {
        ItemStorage builder = this.value;
        AdRequestBuilder data = (AdRequestBuilder) builder.storedBuilder;
        MediaBlockHelper.checkProvidesNonNull(data);
        return data;
    }

    public RequestParams requestParams() {
        ItemStorage base = this.value;
        RequestParams data = (RequestParams) base.storedParams;
        MediaBlockHelper.checkProvidesNonNull(data);
        return data;
    }
}
