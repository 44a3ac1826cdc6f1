/*
 * Feeds a ListView with one row per weather-now station from the list given to setItemList,
 * showing name, location, time, readings and a wind-direction image. Rows are inflated once and
 * then recycled. Each row's child views are looked up a single time into a ViewHolder kept in the
 * row's tag, then refilled for whichever position the row shows next.
 */
package com.drameto.weatherobserve.weathernow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.weatherobserve.R;

import java.util.List;

// ListView Adapter
public class WeatherNowListAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;
    private List<ObserveWeatherNowItem> itemList;

    /**
     * Caches a row's child views so recycling avoids repeated findViewById; the ids must exist in
     * list_item_weather_now.
     */
    final class ViewHolder {
        TextView siteName;
        TextView location;
        TextView obsTime;
        TextView temp;
        TextView humd;
        TextView pres;
        TextView h24r;
        ImageView wdir;
        TextView wdsd;

        private ViewHolder(View view)    {
            siteName = (TextView) view.findViewById(R.id.sitename);
            location = (TextView) view.findViewById(R.id.location);
            obsTime = (TextView) view.findViewById(R.id.obsTime);
            temp = (TextView) view.findViewById(R.id.temp);
            humd = (TextView) view.findViewById(R.id.humd);
            pres = (TextView) view.findViewById(R.id.pres);
            h24r = (TextView) view.findViewById(R.id.h24r);
            wdir = (ImageView) view.findViewById(R.id.wdir);
            wdsd = (TextView) view.findViewById(R.id.wdsd);
        }
    }

    public WeatherNowListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItemList(List<ObserveWeatherNowItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // With no list yet, the view shows zero rows instead of failing.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public ObserveWeatherNowItem getItem(int position) {
        // Once a list is set, the position must be within its size.
        return itemList == null ? null : itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle; a recycled row already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_weather_now, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        ObserveWeatherNowItem item = getItem(position);
        // A null entry returns the row without refilling it.
        if (item == null) {
            return convertView;
        }

        holder.siteName.setText(item.name);
        holder.location.setText(item.city + " " + item.town);
        holder.obsTime.setText(item.t);
        holder.temp.setText(item.getTEMP_ValueString());
        holder.humd.setText(item.getHUMD_ValueString());
        holder.pres.setText(item.getPRES_ValueString());
        holder.h24r.setText(item.getH24R_ValueString());
        // The item turns its direction into a bitmap using the two drawables passed in.
        holder.wdir.setImageBitmap(item.getWDIR_Bitmap(context, R.drawable.icon_wind_n, R.drawable.icon_wind_null));
        holder.wdsd.setText(item.getWDSD_ValueString());

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row can be selected.
        return true;
    }

}
