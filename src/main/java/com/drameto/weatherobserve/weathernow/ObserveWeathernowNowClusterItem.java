/*
 * Wraps one station's weather-now reading as a map cluster item whose position is fixed at
 * construction, while the reading itself can be replaced through setItem. Title and snippet stay
 * null, and the renderer builds the marker text from the reading.
 */
package com.drameto.weatherobserve.weathernow;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;

// 定義 Cluster items
public class ObserveWeathernowNowClusterItem implements ClusterItem {
    /**
     * Built once from the coordinates passed in, so setItem never moves the marker.
     */
    private final LatLng position;
    private ObserveWeatherNowItem item;

    public ObserveWeathernowNowClusterItem(ObserveWeatherNowItem item, double lat, double lon) {
        this.item = item;
        position = new LatLng(lat, lon);
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public ObserveWeatherNowItem getItem() {
        return item;
    }

    public void setItem(ObserveWeatherNowItem item) {
        this.item = item;
    }

    // No own z-order: the cluster renderer's default.
    @Override
    public Float getZIndex() {
        return null;
    }
}
