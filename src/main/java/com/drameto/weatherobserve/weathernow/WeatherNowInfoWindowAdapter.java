/*
 * Supplies a marker's info-window contents by finding the station in the list from
 * setWeatherNowDatas whose coordinates exactly match the marker's position. It then fills one
 * shared view with that station's name, location, observation time and readings. With no list or
 * no match, it returns no custom contents.
 */
package com.drameto.weatherobserve.weathernow;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.weatherobserve.R;

import java.util.List;

public class WeatherNowInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private List<ObserveWeatherNowItem> weatherNowDatas;
    private View viewInfo;

    public WeatherNowInfoWindowAdapter(View viewInfo) {
        this.viewInfo = viewInfo;
    }

    public List<ObserveWeatherNowItem> getWeatherNowDatas() {
        return weatherNowDatas;
    }

    public void setWeatherNowDatas(List<ObserveWeatherNowItem> weatherNowDatas) {
        this.weatherNowDatas = weatherNowDatas;
    }

    public View getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(View viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, and the map then asks
        // getInfoContents for the inner contents.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        ObserveWeatherNowItem item = null;

        // Until a list is set, every marker falls back to the default contents.
        if (weatherNowDatas == null)
            return null;
        LatLng latLng = marker.getPosition();

        for(ObserveWeatherNowItem data : weatherNowDatas) {
            // Uses exact double equality, so the marker must sit at the very coordinates stored on
            // the item; if two stations share a spot, the first in the list wins.
            if ((latLng.latitude == data.lat) && (latLng.longitude == data.lon)) {
                // Marker 的位置等於站位置
                item = data;
                break;
            }
        }
        if (item == null)
            return null;

        // The same view is refilled and returned for every marker, so it must contain all the ids
        // used below.
        View view = viewInfo;
        TextView text = null;

        // Site name
        text = (TextView) view.findViewById(R.id.SiteName);
        text.setText(item.name);
        // Location
        text = (TextView) view.findViewById(R.id.Location);
        text.setText(item.city + " " + item.town);
        // Observation Time
        text = (TextView) view.findViewById(R.id.Time);
        text.setText(item.t);
        // TEMP-氣溫
        text = (TextView) view.findViewById(R.id.TEMP);
        text.setText(item.getTEMP_ValueString());
        // HUMD
        text = (TextView) view.findViewById(R.id.HUMD);
        text.setText(item.getHUMD_ValueString());
        // PRES
        text = (TextView) view.findViewById(R.id.PRES);
        text.setText(item.getPRES_ValueString());
        // H24R
        text = (TextView) view.findViewById(R.id.H24R);
        text.setText(item.getH24R_ValueString());
        // WDIR
        text = (TextView) view.findViewById(R.id.WDIR);
        text.setText(item.getWDIR_ValueString());
        // WDSD
        text = (TextView) view.findViewById(R.id.WDSD);
        text.setText(item.getWDSD_ValueString());

        return view;
    }
}
