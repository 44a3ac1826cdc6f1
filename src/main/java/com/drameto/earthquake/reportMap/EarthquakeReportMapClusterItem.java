package com.drameto.earthquake.reportMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

/**
 * Map cluster item for one earthquake report. The position is the one the caller passes (the map
 * screens shift it a little so that reports at the same epicentre do not overlap exactly).
 */
public class EarthquakeReportMapClusterItem implements ClusterItem {

    private final EarthquakeReportItem earthQuakeItem;
    private final LatLng position;

    public EarthquakeReportMapClusterItem(EarthquakeReportItem item, float latitude, float longitude) {
        this.earthQuakeItem = item;
        this.position = new LatLng(latitude, longitude);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return earthQuakeItem == null ? null : earthQuakeItem.getEpicenterLocation();
    }

    // The report id: the info window adapter and the marker search look reports up by it.
    @Override
    public String getSnippet() {
        return earthQuakeItem == null ? null : earthQuakeItem.getEarthquakeId();
    }

    public EarthquakeReportItem getEarthQuakeItem() {
        return earthQuakeItem;
    }

    // No own z-order: the cluster renderer's default.
    @Override
    public Float getZIndex() {
        return null;
    }
}
