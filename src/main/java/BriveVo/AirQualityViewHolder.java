/*
 * Holds the views of one air-quality list row, each looked up once by widget id, along with the
 * adapter that created it. A tap on the row goes to an ItemClickListener built with code 1 and
 * this holder.
 */
package BriveVo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空氣品質ViewHolder
 */
public final class AirQualityViewHolder extends BaseViewHolder {
    public final WeatherListAdapter adapter;
    public final TextView siteName;
    public final TextView location;
    public final TextView aqValue;
    public final View aqLayout;

    public AirQualityViewHolder(final WeatherListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.aqLayout = view.findViewById(WidgetIds.aq_layout);
        this.siteName = view.findViewById(WidgetIds.sitename);
        this.location = view.findViewById(WidgetIds.location);
        this.aqValue = view.findViewById(WidgetIds.aq_value);

        view.setOnClickListener(new ItemClickListener(1, this));
    }

}
