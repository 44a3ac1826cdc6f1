package BriveVo;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Cluster renderer of one facility layer of the disaster-prevention map. layer is the MarkerType
 * ordinal (0 to 5); zoom is the camera zoom the screen last handed it; single items get
 * defaultIcon when one is set, else the library's default marker.
 */
public final class LayerController extends DefaultClusterRenderer<ClusterItem> {
    public final int layer;
    public float zoom;
    public BitmapDescriptor defaultIcon;

    public LayerController(Context context, GoogleMap map, ClusterManager clusterManager, int layer) {
        super(context, map, clusterManager);
        this.layer = layer;
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        if (defaultIcon != null) {
            markerOptions.icon(defaultIcon);
        }
    }
}
