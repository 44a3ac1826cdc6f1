package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.function.Consumer;

/**
 * Receives the address found for a located point (LocationFinder.geocodeAddress) and hands it,
 * with the town found for that point, to the finder on the secondary executor (TaskRunnable5
 * kind 22).
 */
public final class GeocodeTask implements Consumer<AddressResult> {
    public final LocationFinder finder;
    public final TownInfo townInfo;
    public final double latitude;
    public final double longitude;
    // Whether the point came from the location listener (passed on to the town report).
    public final boolean provider;

    public GeocodeTask(LocationFinder finder, TownInfo townInfo, double latitude, double longitude, boolean provider) {
        this.finder = finder;
        this.townInfo = townInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.provider = provider;
    }

    /** A null result (the lookup failed) is handed on too: the town is then handled without it. */
    @Override
    public final void accept(AddressResult result) {
        AppUtil.runOnSecondaryExecutor(new TaskRunnable5(result, 22, this), "MyGeocoder.getGeocoderAddress.result");
    }
}
