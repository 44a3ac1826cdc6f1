/*
 * Adapts a list of three-hour town forecast items to a RecyclerView whose row layout depends on an
 * orientation code. The code is fixed at construction, and onCreateViewHolder uses it to pick a
 * horizontal or a vertical row layout. The ViewHolder finds the row views once, and
 * onBindViewHolder fills them with the item's time, weather, temperature, wind, humidity, rain
 * chance and comfort text.
 */
package com.drameto.weathercitytown.town;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.forecast.town.Town3Hour_Item;
import com.drameto.weathercitytown.R;

import java.util.ArrayList;
import java.util.List;

public class ForecastTown2DayHorizontalAdapter extends RecyclerView.Adapter<ForecastTown2DayHorizontalAdapter.ViewHolder> {

    private List<Town3Hour_Item> items;
    /**
     * Compared only with Orientation.HORIZONTAL; any other value, including VERTICAL, selects the
     * vertical row layout.
     */
    private int orientation;

    public ForecastTown2DayHorizontalAdapter(ArrayList<Town3Hour_Item> items, int o) {
        this.items = items;
        this.orientation = o;
    }

    @Override
    public ForecastTown2DayHorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Vertical is the default. For example, o = 2 or o = 0 keeps this layout, and only o = 1
        // switches to the horizontal one.
        int resId = R.layout.listview_item_forecast_town_3hours_vertical;
        if (orientation == Orientation.HORIZONTAL) {
            resId = R.layout.listview_item_forecast_town_3hours_horizontal;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(resId, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder == null || items == null) {
            return;
        }

        Town3Hour_Item item = items.get(position);
        if (item == null) {
            return;
        }

        // Parsed as HTML, so markup in the formatted time text is rendered.
        holder.timeText.setText(Html.fromHtml(item.getStartTimeDayOfWeekFormat()));
        holder.icon.setImageResource(item.getWeatherIconRes());
        holder.weatherText.setText(item.getWx());
        // Numeric values are shown with String.valueOf; no units are added here.
        holder.temperature.setText(String.valueOf(item.getT()));

        int windDirIcon = item.getWindDirIcon();
        // -1 marks an item with no wind direction icon, and the image view is then cleared.
        if (windDirIcon != -1) {
            holder.windDirIcon.setImageResource(windDirIcon);
        } else {
            holder.windDirIcon.setImageDrawable(null);
        }

        holder.windSpeed.setText(String.valueOf(item.getWindSpeed_ms()));
        holder.humidity.setText(String.valueOf(item.getRh()));

        holder.popText.setText(String.valueOf(item.getPoP()));

        holder.comfortIndex.setText(item.getCI());

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the nine row views so that binding does no view lookups; both row layouts must
     * provide all nine ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        ImageView icon;
        TextView weatherText;
        TextView temperature;
        TextView popText;
        ImageView windDirIcon;
        TextView windSpeed;
        TextView humidity;
        TextView comfortIndex;

        public ViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.textview_time);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            weatherText = (TextView) itemView.findViewById(R.id.wx);
            temperature = (TextView) itemView.findViewById(R.id.T);
            windDirIcon = (ImageView) itemView.findViewById(R.id.windDir);
            windSpeed = (TextView) itemView.findViewById(R.id.windSpeed);
            humidity = (TextView) itemView.findViewById(R.id.rh);
            popText = (TextView) itemView.findViewById(R.id.pop);
            comfortIndex = (TextView) itemView.findViewById(R.id.ci);
        }
    }

    /**
     * Integer codes passed to the constructor as its orientation argument.
     */
    static final class Orientation {
        public static final int HORIZONTAL = 1;
        public static final int VERTICAL = 2;

        Orientation() {
        }
    }
}
