package com.drameto.earthquake.reportMap;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

/**
 * Draws each report as a text icon with its magnitude or its maximum intensity (the current data
 * kind), styled by that value, and each cluster as the count of its reports, styled by the largest
 * magnitude in it.
 */
public class EarthquakeReportMapClusterRender extends DefaultClusterRenderer<EarthquakeReportMapClusterItem> {
    private Context context;
    private ShowDataKind showDataKind = ShowDataKind.QUAKE_MAGNITUDE;

    public EarthquakeReportMapClusterRender(Context context, GoogleMap map, ClusterManager<EarthquakeReportMapClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    /**
     * The new kind is read only when markers are rendered again; the caller refreshes the map.
     */
    public void setShowDataKind(ShowDataKind showDataKind) {
        this.showDataKind = showDataKind;
    }

    @Override
    protected void onBeforeClusterItemRendered(EarthquakeReportMapClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        EarthquakeReportItem quake = item.getEarthQuakeItem();
        if (quake == null) {
            return;
        }
        MyIconGenerator iconGenerator = new MyIconGenerator(context);
        iconGenerator.setStyle(quake.getStyle(showDataKind));
        String text = showDataKind == ShowDataKind.QUAKE_INTENSITY
                ? String.format("%1.0f", quake.getMaxIntensity())
                : String.format("%1.1f", quake.getMagnitudeValue());
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(text)));
        // The snippet carries the report id, the key of the info window adapter.
        markerOptions.snippet(quake.getEarthquakeId());
        // Larger quakes draw on top of overlapping markers.
        markerOptions.zIndex(quake.getMagnitudeValue());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<EarthquakeReportMapClusterItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        EarthquakeReportItem largest = null;
        for (EarthquakeReportMapClusterItem item : cluster.getItems()) {
            EarthquakeReportItem quake = item.getEarthQuakeItem();
            if (quake != null && (largest == null || quake.getMagnitudeValue() > largest.getMagnitudeValue())) {
                largest = quake;
            }
        }
        MyIconGenerator iconGenerator = new MyIconGenerator(context);
        if (largest != null) {
            iconGenerator.setStyle(largest.getStyle(ShowDataKind.QUAKE_MAGNITUDE));
        }
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.format("%d個", cluster.getSize()))));
    }
}
