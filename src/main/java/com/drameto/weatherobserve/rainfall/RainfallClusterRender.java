/*
 * Draws the map markers for rainfall stations and for clusters of them, always for the rainfall
 * period held in kind. kind starts as the 10-minute total, and setKind only affects markers
 * rendered after it is called. A single station shows its own value text and style. Its snippet is
 * the station id, and its z-order equals its value. A cluster shows the range of its members'
 * values and is styled by the largest one.
 */
package com.drameto.weatherobserve.rainfall;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.weatherapiclient.model.observe.RainfallItem;
import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.Collection;

public class RainfallClusterRender extends DefaultClusterRenderer<RainfallClusterItem> {
    private static final String TAG = RainfallClusterRender.class.getSimpleName();
    private Context context;
    private ShowDataKind kind;
    public RainfallClusterRender(Context context, GoogleMap map, ClusterManager<RainfallClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.kind = ShowDataKind.RAINFALL_MINUTE_10;
        this.context = context;
    }
    public ShowDataKind getKind(){
        return kind;
    }
    public void setKind(ShowDataKind kind){
        this.kind = kind;
    }

    @Override
    protected void onBeforeClusterItemRendered(RainfallClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        RainfallItem rainfallItem = item.getRainfallItem();
        RainfallSiteItem siteItem = item.getSiteItem();

        MyIconGenerator iconGenerator = new MyIconGenerator(context);
        iconGenerator.setStyle(rainfallItem.getStyle(kind));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(rainfallItem.getString(kind))));

        // The snippet carries the station id rather than display text; RainfallInfoWindowAdapter
        // uses it as the key into its site and data maps.
        String snipid = siteItem.id;
        markerOptions.snippet(snipid);

        // Using the reading itself as the z-index draws wetter stations above drier ones where
        // markers overlap; a kind outside these seven cases leaves 0.
        float zIndex = 0.0f;
        switch (kind) {
            case RAINFALL_MINUTE_10:
                zIndex = rainfallItem.M10;
                break;
            case RAINFALL_HOUR_1:
                zIndex = rainfallItem.H1;
                break;
            case RAINFALL_HOUR_3:
                zIndex = rainfallItem.H3;
                break;
            case RAINFALL_HOUR_6:
                zIndex = rainfallItem.H6;
                break;
            case RAINFALL_HOUR_12:
                zIndex = rainfallItem.H12;
                break;
            case RAINFALL_HOUR_24:
                zIndex = rainfallItem.H24;
                break;
            case RAINFALL_TODAY:
                zIndex = rainfallItem.DAY;
                break;
        }
        markerOptions.zIndex(zIndex);
    }

    @Override
    public void onBeforeClusterRendered(Cluster<RainfallClusterItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);

        // The maximum starts below any accepted value and the minimum above any likely one, so the
        // first non-negative reading sets both.
        boolean hasValue = false;
        float maxVal = -1.0f;
        float minVal = 99999.0f;
        Collection<RainfallClusterItem> items = cluster.getItems();
        for (RainfallClusterItem item : items) {
            RainfallItem rainfallItem = item.getRainfallItem();
            float val = rainfallItem.getRainFallData(kind);
            // Negative readings are skipped, so they never widen the range. For readings 2.4, -1
            // and 15.6 the result is min 2.4 and max 15.6.
            if (val >= 0) {
                if (val > maxVal) maxVal = val;
                if (val < minVal) minVal = val;
                hasValue = true;
            }
        }
        String snippet = null;
        if(hasValue) {
            // %.0f rounds each bound, so 2.4 and 15.6 print as "2~16".
            snippet = String.format("%.0f~%.0f", ((minVal < 99999.0f) ? minVal : 0.0f), maxVal, cluster.getSize());
        }else {
            // A cluster where no member has a non-negative reading shows a dash.
            snippet = "-";
        }
        MyIconGenerator iconGenerator = new MyIconGenerator(context);
        // A throwaway item with DAY set to the cluster maximum lets the cluster reuse the per-item
        // style lookup as a today total. With no readings, maxVal is still -1 here.
        RainfallItem rainfallItem = new RainfallItem("--");
        rainfallItem.DAY = maxVal;
        iconGenerator.setStyle(rainfallItem.getStyle(ShowDataKind.RAINFALL_TODAY));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(snippet)));

        // Clusters with heavier rain are drawn above lighter ones. A cluster with no readings sits
        // at 0.
        markerOptions.zIndex(hasValue ? maxVal : 0.0f);
    }

}
