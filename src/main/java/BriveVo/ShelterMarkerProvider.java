/*
 * MarkerProvider for air-defense shelters stored in the Room database from ShelterDataSource.
 * findShelters fetches the shelters inside a LatLngBounds. findClusters fetches per-grid-cell
 * counts and average positions and turns each row into a LayerGridCell with its bounds. Both run
 * the query through DBUtil.performBlocking and return an empty list when the database is null.
 */
package BriveVo;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class ShelterMarkerProvider implements MarkerProvider {
    public final ShelterDataSource source;

    public ShelterMarkerProvider(ShelterDataSource source) {
        this.source = source;
    }

    @Override
    public ArrayList findShelters(LatLngBounds bounds) {
        AirDefenseShelterDao db = this.source.getDatabase();
        if (db == null) return new ArrayList();
        try {
            // The southwest corner supplies the minimums and the northeast corner the maximums.
            double minLat = bounds.southwest.latitude;
            double maxLat = bounds.northeast.latitude;
            double minLng = bounds.southwest.longitude;
            double maxLng = bounds.northeast.longitude;
            AirDefenseShelterQuery query = new AirDefenseShelterQuery(minLat, maxLat, minLng, maxLng);
            return ShelterDataSource.toMarkerList((List) DBUtil.performBlocking((RoomDatabase) db.database, true, false, query));
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    @Override
    public ArrayList findClusters(LatLngBounds bounds, double gridSize, int offset1, int offset2, int offset3, int offset4) {
        ArrayList clusters = new ArrayList();
        AirDefenseShelterDao db = this.source.getDatabase();
        if (db == null) return clusters;
        try {
            // The same gridSize serves as the cell size on both axes.
            ShelterClusterQuery query = new ShelterClusterQuery(gridSize, gridSize, offset1, offset2, offset3, offset4);
            List<ShelterClusterRow> entries = (List<ShelterClusterRow>) DBUtil.performBlocking((RoomDatabase) db.database, true, false, query);
            // grid origin: latitude 21, longitude 119
            int offset5 = 21;
            int offset6 = 119;
            for (ShelterClusterRow r : entries) {
                final int cY = r.latIndex;
                // With latIndex 3 and gridSize 0.5, the cell spans latitudes 22.5 to 23.0. With
                // lngIndex 4, it spans longitudes 121.0 to 121.5.
                double minLat = cY * gridSize + offset5;
                final int cX = r.lngIndex;
                double minLng = cX * gridSize + offset6;
                clusters.add(new LayerGridCell(cX, cY, r.count, r.averageLatitude, r.averageLongitude, minLat, minLat + gridSize, minLng, minLng + gridSize));
            }
            clusters.size();
        } catch (Exception e) {
        }
        // A failure partway through the loop returns the cells built so far.
        return clusters;
    }

    @Override
    public MarkerType getType() {
        return MarkerType.AIR_DEFENSE_SHELTER;
    }
}
