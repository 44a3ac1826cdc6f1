package BriveVo;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

/**
 * One facility layer of the disaster-prevention map: its facilities inside the camera bounds, the
 * same facilities counted per grid cell (cells of gridSize degrees, rows and columns from the
 * given index range), and the layer type.
 */
public interface MarkerProvider {
    ArrayList findShelters(LatLngBounds bounds);

    ArrayList findClusters(LatLngBounds bounds, double gridSize, int minRow, int maxRow, int minCol, int maxCol);

    MarkerType getType();
}
