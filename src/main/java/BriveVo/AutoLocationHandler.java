/*
 * Handles the town name resolved for a coordinate pair. When the repository knows the town, it
 * saves the town and then writes the coordinates and flags to the location data store. In every
 * path it ends by asking the finder to geocode. Unknown towns and onFail both fall back to
 * geocodeAddress with a null town and false. Each data store write is awaited inside its own try,
 * so one failing write does not stop the later ones. The outer catch reports unexpected errors and
 * still reaches the final geocode call.
 */
package BriveVo;

import androidx.appcompat.app.AppCompatActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public final class AutoLocationHandler implements TownInfoCallback {
    public final double latitude;
    public final double longitude;
    public final LocationFinder finder;
    
    public AutoLocationHandler(LocationFinder finder, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.finder = finder;
    }
    
    @Override
	public final void onTownInfo(String townName, boolean isCounty) {
        AppCompatActivity context = finder.context;
        TownInfo townInfo = TownInfoRepository.getInstance(context).getTownInfo(townName);
        // The town is not in the repository, so nothing is stored and geocoding runs without town
        // info.
        if (townInfo == null) {
            finder.geocodeAddress(latitude, longitude, null, false);
            return;
        }
        try {
            TownLocationStore locationStore = (TownLocationStore) new TaggedHelper(context, 1).obj2;
            double lat = latitude;
            double lon = longitude;
            int mode = 0; // LocationConfig.MODE: a decompiled class-init read; no such class exists and the value is unused
        
        // A town further than 100 from the nearest reference point keeps its name.
        boolean isBorderlineTown = false;
        if (!isCounty) {
            EewDataManager eewManager = new EewDataManager(context, 3);
            double distance;
            try {
                distance = eewManager.findNearestDistance(townName, lat, lon);
            } finally {
                // Clears the manager's primary reference even when the lookup throws.
                eewManager.primary = null;
            }
            // A NaN distance counts as not borderline. For example, 120.5 gives true, so baseName
            // keeps townName, while 40 or NaN gives false and a null baseName.
            isBorderlineTown = !Double.isNaN(distance) && distance > 100.0;
            Math.round(distance);
        }
        String baseName = isBorderlineTown ? townName : null;
            locationStore.getClass();
            try {
                locationStore.dataStore.submit(new AddressRequest(baseName)).await();
            } catch (Exception e) {
                e.getMessage();
            }
            // The town is saved before the coordinate writes, so it is stored even if those writes
            // fail.
            finder.prefs.saveTown(townInfo, true);
            try {
                locationStore.saveLocation(lat, lon);
                try {
                    locationStore.dataStore.submit(new CoordinateRequest(lat, lon, 0)).await();
                } catch (Exception e) {
                    e.getMessage();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            try {
                locationStore.dataStore.submit(new FlagRequest(isCounty, 1)).await();
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Exception e) {
            e.getMessage();
            AppUtil.reportSafely("AutoLocationHandler.onTownInfo", e);
        }
        // Runs after the outer try, so geocoding still happens when any write or lookup above has
        // thrown.
        finder.geocodeAddress(latitude, longitude, townInfo, isCounty);
    }
    
   
    @Override
    public final void onFail() {
        finder.geocodeAddress(latitude, longitude, null, false);
    }
}
