/*
 * Fills the contents of a map marker's info window with one station's name, place and all seven
 * rainfall totals. The marker's snippet is taken as the station id and looked up in both maps of
 * the RainfallAllData last passed to setRainfallAllData. No window content is produced until that
 * data is set. The same View given to the constructor is filled in and returned on every call, so
 * it always shows the station tapped most recently.
 */
package com.drameto.weatherobserve.rainfall;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.drameto.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.weatherapiclient.model.observe.RainfallItem;
import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherobserve.R;

public class RainfallInfoWindowAdapter  implements GoogleMap.InfoWindowAdapter {

    private Context context;
    private View view;
    private RainfallAllData allData;
    public RainfallInfoWindowAdapter(Context context, View view) {
        this.context = context;
        this.view = view;
         }
    public void setRainfallAllData(RainfallAllData allData) {
        this.allData = allData;
    }

    /**
     * Returning null here makes the map keep its default window frame and ask getInfoContents for
     * what goes inside it.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * A null return, for missing data or an unknown id, leaves the map to show its default
     * contents for the marker.
     */
    @Override
    public View getInfoContents(Marker marker) {
        if (allData == null) return  null;
        if (allData.getSite() == null || allData.getData() == null) return null;
        View infowindow = null;
        // The snippet was set to the station id by RainfallClusterRender; the same string keys
        // both maps.
        String snipid =   marker.getSnippet();
        RainfallSiteItem siteItem = allData.getSite().get(snipid);
        RainfallItem rainfallItem = allData.getData().get(snipid);
        if (siteItem == null || rainfallItem == null) return null;

        {
            // The shared view is not inflated afresh, so every field below is overwritten on each
            // call and no value is left over from the previous station.
            infowindow = view;
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_sitename);
                textView.setText(siteItem.name);
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_location);
                // Location is the city and town joined by one space.
                textView.setText(siteItem.city + " "+ siteItem.town);
            }
            {
                // Each total is written as its text, a background colour and a text colour, with
                // both colours chosen for that period's kind.
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_10_minute);
                textView.setText(rainfallItem.getM10_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_MINUTE_10));
                textView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_MINUTE_10));
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_1_hour);
                textView.setText(rainfallItem.getH1_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_1));
                textView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_1));
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_3_hours);
                textView.setText(rainfallItem.getH3_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_3));
                textView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_3));
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_6_hours);
                textView.setText(rainfallItem.getH6_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_6));
                textView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_6));
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_12_hours);
                textView.setText(rainfallItem.getH12_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_12));
                textView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_12));
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_24_hours);
                textView.setText(rainfallItem.getH24_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_24));
                textView.setTextColor(rainfallItem.getTextColor(context));
            }
            {
                TextView textView = (TextView) infowindow.findViewById(R.id.rainfall_info_today);
                textView.setText(rainfallItem.getTODAY_String());
                textView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_TODAY));
                textView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_TODAY));
            }
        }

        return infowindow;
    }
}
