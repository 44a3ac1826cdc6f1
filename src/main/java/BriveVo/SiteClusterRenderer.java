package BriveVo;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Set;

/**
 * Draws station clusters; from maxZoom in, every station is drawn on its own.
 */
public class SiteClusterRenderer extends DefaultClusterRenderer<SiteClusterItem> {
    public final GoogleMap map;
    /** Clusters are drawn only while the camera zoom is below this. */
    public float maxZoom = Float.MAX_VALUE;
    /** Camera zoom read on the main thread when the clusters change; rendering runs off it. */
    public volatile float zoom;

    public SiteClusterRenderer(Context context, GoogleMap map, ClusterManager<SiteClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<SiteClusterItem>> clusters) {
        zoom = map.getCameraPosition().zoom;
        super.onClustersChanged(clusters);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<SiteClusterItem> cluster) {
        return zoom < maxZoom && super.shouldRenderAsCluster(cluster);
    }
}
