/*
 * Binds a list of one-week forecast items into RecyclerView rows, using one inflated row layout
 * per item. onCreateViewHolder inflates the row, and the ViewHolder looks up its child views once.
 * onBindViewHolder then fills those cached views from the item at the given position, and
 * getItemCount tells the RecyclerView how many positions exist. The adapter keeps the list it was
 * given by reference, so the list's size and contents at bind time decide what is shown.
 */
package com.drameto.weathercitytown.town.Adapater;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.weatherapiclient.model.forecast.town.Town1WeekItem;
import com.drameto.weathercitytown.R;

import java.util.ArrayList;
import java.util.List;

public class ForecastTown1WeekAdapter extends RecyclerView.Adapter<ForecastTown1WeekAdapter.ViewHolder> {

    /**
     * Held by reference; a null list gives zero rows, and any bind call returns without touching
     * the views.
     */
    private List<Town1WeekItem> items;

    public ForecastTown1WeekAdapter(ArrayList<Town1WeekItem> items) {
        this.items = items;
    }

    @Override
    public ForecastTown1WeekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listview_item_forecast_town_one_week, parent, false);
        return new ForecastTown1WeekAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ForecastTown1WeekAdapter.ViewHolder holder, int position) {
        // A null holder, list or item each end the bind early, leaving the row's views with
        // whatever they held before.
        if (holder == null) return;

        if (this.items == null) return;

        Town1WeekItem item = this.items.get(position);
        if (item == null) return;

        String timeString = item.getStartTimeDayOfWeekFormat();
        // Html.fromHtml renders any markup inside the formatted day string instead of showing the
        // tags as text.
        holder.timeText.setText(Html.fromHtml(timeString));
        holder.iconImage.setImageResource(item.getWeatherIconRes());
        // The weather description is hidden but still filled in, so the view holds the current
        // value if a layout makes it visible.
        holder.wxText.setVisibility(View.GONE);
        holder.wxText.setText(item.getWx());
        holder.minTText.setText(String.valueOf(item.getMinT()));
        holder.maxTText.setText(String.valueOf(item.getMaxT()));

        int iconRes = item.getWindDirIcon();
        // A wind direction icon of -1 skips the image call entirely.
        if (iconRes != -1) {
            holder.windDirImage.setImageResource(iconRes);
        }

        holder.windSpeedText.setText(String.valueOf(item.getWindSpeed_ms()));
        holder.rhText.setText(String.valueOf(item.getRh()));
        holder.popText.setText(String.valueOf(item.getPoP()));
    }

    @Override
    public int getItemCount() {
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the item shown in
        // the row.
        return position;
    }

    /**
     * Caches the row's child views so that binding does not repeat findViewById each time a row is
     * reused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        ImageView iconImage;
        TextView wxText;
        TextView minTText;
        TextView maxTText;
        ImageView windDirImage;
        TextView windSpeedText;
        TextView rhText;
        TextView popText;

        public ViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.textview_time);
            iconImage = (ImageView) view.findViewById(R.id.icon);
            wxText = (TextView) view.findViewById(R.id.wx);
            minTText = (TextView) view.findViewById(R.id.minT);
            maxTText = (TextView) view.findViewById(R.id.maxT);
            windDirImage = (ImageView) view.findViewById(R.id.windDir);
            windSpeedText = (TextView) view.findViewById(R.id.windSpeed);
            rhText = (TextView) view.findViewById(R.id.rh);
            popText = (TextView) view.findViewById(R.id.pop);
        }
    }
}
