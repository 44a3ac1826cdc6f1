package BriveVo;

/**
 * Update step of the location store that keeps the address of the last GPS fix.
 */
public final class AddressRequest implements BiMapper {
    public final String address;

    public AddressRequest(String address) {
        this.address = address;
    }

    @Override
    public final Object apply(Object input) {
        PreferenceEditor copy = ((PreferenceEditor) input).toMutable();
        copy.set(TownLocationStore.addressInfo, this.address);
        return new PreferenceUpdate(2, copy);
    }
}
