/*
 * Draws earthquake markers for the Google Maps clustering utility. A single report gets an icon
 * showing its magnitude to one decimal, styled by magnitude, with the report's file string as
 * snippet. A cluster gets an icon showing how many reports it holds. Only groups larger than two
 * are drawn as clusters.
 */
package com.drameto.weatherobserve.earthquake;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.earthquake.reportMap.EarthquakeReportMapClusterItem;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

public class EarthQuakeClusterRender extends DefaultClusterRenderer<EarthquakeReportMapClusterItem> {
    private IconGenerator clusterIconGenerator;
    private IconGenerator itemIconGenerator;

    private Context context;
    public EarthQuakeClusterRender(Context context, GoogleMap map, ClusterManager<EarthquakeReportMapClusterItem> clusterManager) {
        super(context, map, clusterManager);
        clusterIconGenerator = new IconGenerator(context);
        itemIconGenerator = new IconGenerator(context);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(EarthquakeReportMapClusterItem item, MarkerOptions markerOptions) {
        // The parent sets the default marker first, and the icon below then overrides it. A
        // report-less item keeps that default.
        super.onBeforeClusterItemRendered(item, markerOptions);
        EarthquakeReportItem quake = item.getEarthQuakeItem();
        if (quake == null ) {
            return;
        }
        MyIconGenerator cluster_item_generator = new MyIconGenerator(context);
        cluster_item_generator.setStyle(quake.getStyle(ShowDataKind.QUAKE_MAGNITUDE));

        String title = quake.getOriginTime().replace(" ", "\n");
        String msg = quake.getEpicenterLocation();
        // "%1.1f" rounds to one decimal, for example 6.37 becomes "6.4" and 5 becomes "5.0".
        markerOptions.icon(
                BitmapDescriptorFactory.fromBitmap(cluster_item_generator.makeIcon(String.format("%1.1f", quake.getMagnitudeValue())))
        );
        markerOptions.snippet(quake.getFileString());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<EarthquakeReportMapClusterItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Counts only items that carry a report, so items without one do not add to the number
        // shown.
        int count = 0;
        float min = 99;
        float max = -1;
        for (EarthquakeReportMapClusterItem item : cluster.getItems()) {
            EarthquakeReportItem quake = item.getEarthQuakeItem();
            if (quake == null) {
                continue;
            }
            count++;
            if (quake.getMagnitudeValue() < min) {
                min = quake.getMagnitudeValue();
            }
            max = (quake.getMagnitudeValue() > max) ? quake.getMagnitudeValue() : max;
        }
        // Shows "-" when no item has a report, otherwise the count followed by 個, for example "3個"
        // for three reports.
        String count_string = "-";
        if (count > 0) {
            count_string = String.format("%d個", count);
        }
        IconGenerator cluster_generator = new IconGenerator(context);
        cluster_generator.setStyle(2);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(cluster_generator.makeIcon(count_string)));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<EarthquakeReportMapClusterItem> cluster) {
        // Three or more items are drawn as one cluster marker, and pairs and single items as
        // separate markers.
        return cluster != null && cluster.getSize() > 2 && cluster.getSize() > 1;
    }
}
