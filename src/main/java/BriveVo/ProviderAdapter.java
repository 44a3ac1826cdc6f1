package BriveVo;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Marker provider of a facility layer whose loader hands back the whole layer at once (getAll):
 * the facilities inside the bounds are picked and counted per grid cell here, in memory. Cells are
 * counted from 21N / 119E like the database-backed providers.
 */
public final class ProviderAdapter implements MarkerProvider {
    public final Object source;
    public final MarkerType type;

    public ProviderAdapter(FacilitySource source) {
        this.source = source;
        this.type = source.getType();
    }

    /** Fire-station and cool-point loader; only its kind 5 reads cool points. */
    public ProviderAdapter(EewDataManager loader) {
        this.source = loader;
        this.type = loader.kind == 5 ? MarkerType.COOL_POINT : MarkerType.FIRE_STATION;
    }

    /** Every facility of the layer; never null. */
    public final ArrayList getAll() {
        if (source instanceof FacilitySource) {
            return ((FacilitySource) source).getAll();
        }
        return ((EewDataManager) source).getAll();
    }

    @Override
    public ArrayList findShelters(LatLngBounds bounds) {
        ArrayList result = new ArrayList();
        for (Object item : getAll()) {
            LatLng position = ((FacilityMarker) item).getPosition();
            if (position != null && bounds.contains(position)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public ArrayList findClusters(LatLngBounds bounds, double gridSize, int minRow, int maxRow, int minCol, int maxCol) {
        // Per cell: count, latitude sum, longitude sum.
        HashMap<GridKey, double[]> cells = new HashMap<>();
        HashMap<GridKey, int[]> indexes = new HashMap<>();
        for (Object item : getAll()) {
            LatLng position = ((FacilityMarker) item).getPosition();
            if (position == null) continue;
            int row = (int) Math.floor((position.latitude - 21.0) / gridSize);
            int column = (int) Math.floor((position.longitude - 119.0) / gridSize);
            // Only the cells of the visible index range are counted.
            if (row < minRow || row > maxRow || column < minCol || column > maxCol) continue;
            GridKey key = new GridKey(row, column);
            double[] sums = cells.get(key);
            if (sums == null) {
                sums = new double[3];
                cells.put(key, sums);
                indexes.put(key, new int[]{row, column});
            }
            sums[0] += 1;
            sums[1] += position.latitude;
            sums[2] += position.longitude;
        }
        ArrayList clusters = new ArrayList();
        for (GridKey key : cells.keySet()) {
            double[] sums = cells.get(key);
            int[] index = indexes.get(key);
            int count = (int) sums[0];
            double minLat = index[0] * gridSize + 21.0;
            double minLng = index[1] * gridSize + 119.0;
            clusters.add(new LayerGridCell(index[1], index[0], count, sums[1] / count, sums[2] / count,
                    minLat, minLat + gridSize, minLng, minLng + gridSize));
        }
        return clusters;
    }

    @Override
    public MarkerType getType() {
        return type;
    }
}
