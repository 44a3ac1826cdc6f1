/*
 * Adapts a list of one-week town forecast items to a RecyclerView. onCreateViewHolder inflates one
 * row layout, and the ViewHolder looks up the row's views once. onBindViewHolder then copies the
 * item at each position into those views as text and icons. The constructor keeps the list
 * reference it is given, so binding reads whatever that list holds at the time.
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

import com.drameto.weatherapiclient.model.forecast.town.Town1Week_Item;
import com.drameto.weathercitytown.R;

import java.util.ArrayList;
import java.util.List;

public class ForecastTown1WeekAdapter extends RecyclerView.Adapter<ForecastTown1WeekAdapter.ViewHolder> {

    /**
     * The same list passed to the constructor, not a copy; null is allowed and makes the adapter
     * report zero rows.
     */
    private List<Town1Week_Item> items;

    public ForecastTown1WeekAdapter(ArrayList<Town1Week_Item> items) {
        this.items = items;
    }

    @Override
    public ForecastTown1WeekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // passed only so the row's layout params are resolved against it.
        View convertView = inflater.inflate(R.layout.listview_item_forecast_town_one_week, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder == null || items == null) {
            return;
        }

        Town1Week_Item item = items.get(position);
        if (item == null) {
            return;
        }

        // The day-of-week text is parsed as HTML, so markup in the formatted string is rendered
        // rather than shown literally.
        holder.timeText.setText(Html.fromHtml(item.getStartTimeDayOfWeekFormat()));
        holder.icon.setImageResource(item.getWeatherIconRes());
        holder.weatherText.setText(item.getWx());
        holder.minTemp.setText(String.valueOf(item.getMinT()));
        holder.maxTemp.setText(String.valueOf(item.getMaxT()));

        int windDirIcon = item.getWindDirIcon();
        // -1 marks an item with no wind direction icon; in that case the image view is left as it
        // was.
        if (windDirIcon != -1) {
            holder.windDirIcon.setImageResource(windDirIcon);
        }

        holder.windSpeed.setText(String.valueOf(item.getWindSpeed_ms()));
        holder.humidity.setText(String.valueOf(item.getRh()));

        holder.popText.setText(String.valueOf(item.getPoP()));

    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id is not tied to the item shown there.
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the row's nine views, found once per inflated row and reused on every later bind of
     * that row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        ImageView icon;
        TextView weatherText;
        TextView minTemp;
        TextView maxTemp;
        TextView popText;
        ImageView windDirIcon;
        TextView windSpeed;
        TextView humidity;

        public ViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.textview_time);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            weatherText = (TextView) itemView.findViewById(R.id.wx);
            minTemp = (TextView) itemView.findViewById(R.id.minT);
            maxTemp = (TextView) itemView.findViewById(R.id.maxT);
            windDirIcon = (ImageView) itemView.findViewById(R.id.windDir);
            windSpeed = (TextView) itemView.findViewById(R.id.windSpeed);
            humidity = (TextView) itemView.findViewById(R.id.rh);
            popText = (TextView) itemView.findViewById(R.id.pop);
        }
    }

}
