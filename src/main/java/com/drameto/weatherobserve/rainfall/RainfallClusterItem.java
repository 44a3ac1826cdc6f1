/*
 * Wraps one rainfall station and its reading as an item the map clustering library can place,
 * using the station's latitude and longitude as its position. Only the constructor computes
 * anything; the other methods hand back what it stored. The renderer and list code read the
 * station and reading back through the two getters.
 */
package com.drameto.weatherobserve.rainfall;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.drameto.weatherapiclient.model.observe.RainfallItem;
import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;

public class RainfallClusterItem implements ClusterItem {

    private RainfallSiteItem siteItem;
    private RainfallItem rainfallItem;
    private LatLng position;
    public RainfallClusterItem(RainfallSiteItem sideItem, RainfallItem data){
        this.rainfallItem = data;
        this.siteItem = sideItem;
        // With no station the position stays null, so the item has nowhere to be placed on the
        // map.
        if (this.siteItem != null) {
            position = new LatLng(this.siteItem.Latigude, this.siteItem.Longitude);
        }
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

    public RainfallItem getRainfallItem() {
        return rainfallItem;
    }

    public RainfallSiteItem getSiteItem() {
        return siteItem;
    }

    // No own z-order: the cluster renderer's default.
    @Override
    public Float getZIndex() {
        return null;
    }
}
