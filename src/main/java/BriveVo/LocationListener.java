package BriveVo;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Receives fused location updates for a LocationFinder. The first fix is kept as lastLocation,
 * the request (and its timeout) is stopped, and the fix is resolved to a town.
 */
public final class LocationListener extends LocationCallback {
    public final LocationFinder finder;

    public LocationListener(LocationFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        // A result without a location leaves the request running until the timeout.
        if (location == null) {
            return;
        }
        finder.lastLocation = location;
        finder.stopLocationUpdates();
        finder.fetchTownInfo(location);
    }
}
