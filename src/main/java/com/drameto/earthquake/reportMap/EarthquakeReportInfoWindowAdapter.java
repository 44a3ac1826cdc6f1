/*
 * Builds the contents of a Google Maps info window for earthquake report markers from a single
 * prepared view. setData indexes report items by earthquake id, and getInfoContents looks up the
 * tapped marker's snippet in that index and fills the view. The fields show magnitude, depth,
 * maximum intensity and epicenter. Because getInfoWindow returns null, the map keeps its default
 * frame and asks getInfoContents for the inner content. setData must be called before markers are
 * tapped, or every window comes back empty.
 */
package com.drameto.earthquake.reportMap;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.drameto.earthquake.R;
import com.drameto.knylibrary.calendar.DiffTime;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;

import java.util.HashMap;
import java.util.List;

public class EarthquakeReportInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{

    private Context context;
    /**
     * One view is reused for every marker, so each call to getInfoContents overwrites the text and
     * colors left by the previous marker.
     */
    private View view;

    /**
     * Keyed by earthquake id; the lookup key is the marker snippet, so markers must be created
     * with the id as their snippet.
     */
    private HashMap<String, EarthquakeReportItem> items;

    public EarthquakeReportInfoWindowAdapter(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A null list empties the existing map instead of replacing it. A non-null list replaces the
     * map. If two items share an id, the later one in the list wins.
     */
    public void setData(List<EarthquakeReportItem> items) {
        if (items == null) {
            if(this.items!=null){this.items.clear();}
            return;
        }
        this.items = new HashMap<>();
        for (EarthquakeReportItem item : items) {
            this.items.put(item.getEarthquakeId(), item);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        if (items == null || marker == null) {
            return null;
        }
        // A marker without a matching snippet, such as one added for another purpose, gets no info
        // window because null is returned.
        String position_id = marker.getSnippet();
        EarthquakeReportItem item = items.get(position_id);
        if (item == null) {
            return null;
        }
        View view = this.view;
        view.setBackgroundColor(Color.BLACK);

        TextView earthquakeNo = view.findViewById(R.id.earthquake_no);
        TextView time = view.findViewById(R.id.time);
        TextView diffTime = (TextView) view.findViewById(R.id.diff_time);

        View magnitudeLayout = view.findViewById(R.id.magnitude_layout);
        TextView magnitude = view.findViewById(R.id.magnitude);
        TextView magnitudeTitle = (TextView) view.findViewById(R.id.magnitude_title);
        TextView depth = view.findViewById(R.id.depth);

        View maxIntensityLayout = view.findViewById(R.id.max_intensity_layout);
        TextView maxIntensity = view.findViewById(R.id.max_intensity);
        TextView maxIntensityTitle = view.findViewById(R.id.max_intensity_title);

        TextView latLng = view.findViewById(R.id.latlng);
        TextView relativePosition = view.findViewById(R.id.relativePosition);

        // An earthquake number of 0 hides the number label entirely, so its text is never seen.
        if (item.getEarthquakeNo() == 0) {
            earthquakeNo.setText("小區域");
            earthquakeNo.setVisibility(View.GONE);
        } else {
            earthquakeNo.setText("編號 " + String.valueOf(item.getEarthquakeNo()));
            earthquakeNo.setVisibility(View.VISIBLE);
        }

        String timeString = item.getOriginTime();
        time.setText(timeString);
        //timeCal
        String diffTimeString = DiffTime.getDiffNowByChinese(timeString);
        diffTime.setText(diffTimeString);
        String Mag = String.format("%1.1f", item.getMagnitudeValue());
        magnitude.setText(Mag);
        // Keeps the RGB part of the magnitude color and forces alpha to 0x77. For example,
        // 0xFFFF0000 becomes 0x77FF0000, a translucent red.
        int magColor = (item.getMagnitudeColor(context) & 0xFFFFFF) | 0x77000000;
        magnitudeLayout.setBackgroundColor(magColor);


        String DepthS = String.format("%3.1f", item.getFocalDepth());
        depth.setText(DepthS);


        float maxInte = item.getMaxIntensity();
        // An intensity of exactly 0 is shown as a dash in white on black instead of using the
        // item's intensity colors.
        if (maxInte == 0) {
            maxIntensity.setText("-");
            maxIntensity.setTextColor(Color.WHITE);
            maxIntensityTitle.setTextColor(Color.WHITE);
            maxIntensityLayout.setBackgroundColor(Color.BLACK);
        } else {
            // The cast truncates, so an intensity of 5.5 is shown as "5級".
            String MaxInteS = String.format("%1d級", (int) maxInte);
            maxIntensity.setText(MaxInteS);
            maxIntensity.setTextColor(item.getMaxIntensityTextColor(context));
            maxIntensityTitle.setTextColor(item.getMaxIntensityTextColor(context));
            maxIntensityLayout.setBackgroundColor(item.getMaxIntensityColor(context));
        }

        relativePosition.setText(item.getEpicenterLocation());

        // Coordinates are rounded to two decimals after a leading space, for example 23.456 and
        // 121.5 give " (23.46, 121.50)".
        String latLngS = String.format(" (%3.2f, %3.2f)", item.getEpicenterLatitude(), item.getEpicenterLongitude());
        latLng.setText(latLngS);
        return view;
    }
}
