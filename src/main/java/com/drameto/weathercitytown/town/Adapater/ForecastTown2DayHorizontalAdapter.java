/*
 * Binds three-hour forecast items into RecyclerView rows whose layout is picked by the Direction
 * given to the constructor: a horizontal row layout or a vertical one. onCreateViewHolder inflates
 * that layout for every row, the ViewHolder caches its child views, and onBindViewHolder fills
 * them from the item at the position. Both layouts must contain every id the ViewHolder looks up,
 * because the same holder type serves either choice.
 */
package com.drameto.weathercitytown.town.Adapater;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.weatherapiclient.model.forecast.town.Town3HourItem;
import com.drameto.weathercitytown.R;

import java.util.ArrayList;
import java.util.List;

public class ForecastTown2DayHorizontalAdapter extends RecyclerView.Adapter<ForecastTown2DayHorizontalAdapter.ViewHolder> {

    /**
     * Selects only the row layout; binding is identical for both values.
     */
    public enum Direction {
        Horizontal,
        Vertical
    }
    private List<Town3HourItem> items;
    /**
     * A null direction passed to the constructor replaces this default, and onCreateViewHolder
     * then inflates the vertical layout, because only Horizontal is tested.
     */
    private Direction direction = Direction.Horizontal;

    public ForecastTown2DayHorizontalAdapter(ArrayList<Town3HourItem> items, Direction direction) {
        this.items = items;
        this.direction = direction;
    }

    @Override
    public ForecastTown2DayHorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read on each view creation, so changing the direction after rows exist would mix the two
        // layouts in one list.
        int resourceId = this.direction == Direction.Horizontal ? R.layout.listview_item_forecast_town_3hours_horizontal : R.layout.listview_item_forecast_town_3hours_vertical;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resourceId, parent, false);
        return new ForecastTown2DayHorizontalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForecastTown2DayHorizontalAdapter.ViewHolder holder, int position) {
        // A null holder, list or item each end the bind early, leaving the row's previous contents
        // in place.
        if (holder == null) return;

        if (this.items == null) return;

        Town3HourItem item = this.items.get(position);
        if (item == null) return;

        // Joins three parts into one label: for parts A, B and C the result is "A(B)\nC", which
        // Html.fromHtml then renders.
        String timeString = String.format("%s(%s)\n%s", item.getMonthDayString(), item.getWeekString(), item.getTimeString());
        holder.timeText.setText(Html.fromHtml(timeString));
        holder.iconImage.setImageResource(item.getWeatherIconRes());
        // The weather description is hidden but still set, so it is ready if a layout shows it.
        holder.wxText.setVisibility(View.GONE);
        holder.wxText.setText(item.getWx());
        holder.tText.setText(String.valueOf(item.getT()));

        int iconRes = item.getWindDirIcon();
        // A wind direction icon of -1 skips setting the image.
        if (iconRes != -1) {
            holder.windDirImage.setImageResource(iconRes);
        }

        holder.windSpeedText.setText(String.valueOf(item.getWindSpeed_ms()));
        holder.rhText.setText(String.valueOf(item.getRh()));
        holder.popText.setText(String.valueOf(item.getPoP()));
        // getCI is passed straight to setText, while the numeric fields above go through
        // String.valueOf first.
        holder.ciText.setText(item.getCI());
    }

    @Override
    public int getItemCount() {
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids track row order, not item identity.
        return position;
    }

    /**
     * Holds the child views found once per inflated row, so later binds only set their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        ImageView iconImage;
        TextView wxText;
        TextView tText;
        ImageView windDirImage;
        TextView windSpeedText;
        TextView rhText;
        TextView popText;
        TextView ciText;

        public ViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.textview_time);
            iconImage = (ImageView) view.findViewById(R.id.icon);
            wxText = (TextView) view.findViewById(R.id.wx);
            tText = (TextView) view.findViewById(R.id.T);
            windDirImage = (ImageView) view.findViewById(R.id.windDir);
            windSpeedText = (TextView) view.findViewById(R.id.windSpeed);
            rhText = (TextView) view.findViewById(R.id.rh);
            popText = (TextView) view.findViewById(R.id.pop);
            ciText = (TextView) view.findViewById(R.id.ci);
        }
    }
}
