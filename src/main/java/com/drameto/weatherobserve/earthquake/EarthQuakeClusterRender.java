package com.drameto.weatherobserve.earthquake;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.drameto.weatherapiclient.model.earthquake.earthquake_item_last100;

/**
 * Draws quake markers. A single quake shows its magnitude, and a cluster shows how many quakes it
 * holds.
 */
public class EarthQuakeClusterRender extends DefaultClusterRenderer<earthquake_cluster_item> {
    private IconGenerator clusterIconGenerator;
    private IconGenerator itemIconGenerator;

    private Context context;
    public EarthQuakeClusterRender(Context context, GoogleMap map, ClusterManager<earthquake_cluster_item> clusterManager) {
        super(context, map, clusterManager);
        clusterIconGenerator = new IconGenerator(context);
        itemIconGenerator = new IconGenerator(context);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(earthquake_cluster_item item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        earthquake_item_last100 quake = item.getEarthQuakeItem();
        if (quake == null ) {
            return;
        }
        // A new generator for each marker keeps one quake's style from carrying over to the next
        // icon.
        IconGenerator cluster_item_generator = new IconGenerator(context);
        cluster_item_generator.setStyle(quake.getIconStyle());

        String title = quake.getTime().replace(" ", "\n");
        String msg = quake.getRelativePosition();
        // Magnitude is shown with one decimal place, so 5.27 becomes "5.3".
        markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(cluster_item_generator.makeIcon(String.format("%1.1f", quake.getMagnitude())))
        );
        markerOptions.snippet(quake.getFileString());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<earthquake_cluster_item> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        int count = 0;
        float min = 99;
        float max = -1;
        // Items without a quake are left out of the count. For example, 4 quakes give "4個", and
        // the label is "-" when none remain.
        for (earthquake_cluster_item item : cluster.getItems()) {
            earthquake_item_last100 quake = item.getEarthQuakeItem();
            if (quake == null) {
                continue;
            }
            count++;
            if (quake.getMagnitude() < min) {
                min = quake.getMagnitude();
            }
            max = (quake.getMagnitude() > max) ? quake.getMagnitude() : max;
        }
        String count_string = "-";
        if (count > 0) {
            count_string = String.format("%d個", count);
        }
        IconGenerator cluster_generator = new IconGenerator(context);
        cluster_generator.setStyle(2);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(cluster_generator.makeIcon(count_string)));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<earthquake_cluster_item> cluster) {
        // Only groups of three or more items are drawn as a cluster. Smaller groups are drawn as
        // separate markers.
        return cluster != null && cluster.getSize() > 2 && cluster.getSize() > 1;
    }
}
