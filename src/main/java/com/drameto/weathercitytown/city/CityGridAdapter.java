/*
 * Renders ForecastCity36HourItem objects as forecast cards in a dynamic grid, reusing recycled
 * cells through a ViewHolder stored in each view's tag. Three adapter-wide settings shape every
 * cell. titleType picks which title the item supplies, showDetail shows or hides the
 * weather-description and comfort rows, and clickEnabled sets whether any position is enabled.
 */
package com.drameto.weathercitytown.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItemShowTitleType;
import com.drameto.weathercitytown.R;

import java.util.List;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

public class CityGridAdapter extends BaseDynamicGridAdapter {
    /**
     * Caches the card's child views once per inflated cell, so recycled cells skip the
     * findViewById lookups.
     */
    final class ViewHolder {
        TextView titleView;
        ImageView iconView;
        TextView minTView;
        TextView maxTView;
        TextView rainView;
        TextView wxView;
        TextView ciView;
        private View contentView;
        private ViewHolder(View view) {
            contentView = view.findViewById(R.id.content);
            titleView = (TextView) view.findViewById(R.id.title);
            iconView = (ImageView) view.findViewById(R.id.icon);
            minTView = (TextView) view.findViewById(R.id.minT);
            maxTView = (TextView) view.findViewById(R.id.maxT);
            rainView = (TextView) view.findViewById(R.id.rain);
            wxView = (TextView) view.findViewById(R.id.wx);
            ciView = (TextView) view.findViewById(R.id.ci);
        }
    }

    public CityGridAdapter(Context context, int columnCount) {
        super(context, columnCount);
    }

    public CityGridAdapter(Context context, List<?> items, int columnCount) {
        super(context, items, columnCount);
    }

    /**
     * Defaults to time-slice titles; callers that want city names must set that explicitly.
     */
    private ForecastCity36HourItemShowTitleType titleType = ForecastCity36HourItemShowTitleType.TIME_SLICE_TEXT;
    private boolean showDetail = false;
    private boolean clickEnabled = true;

    public ForecastCity36HourItemShowTitleType getTitleType() { return titleType; }
    public void setTitleType(ForecastCity36HourItemShowTitleType titleType) {
        this.titleType = titleType;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }
    /**
     * Every position returns the same value, so setClickEnabled(false) disables the whole grid,
     * not single cells.
     */
    @Override
    public boolean isEnabled(int position) {
        return clickEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is nothing to recycle. A recycled cell already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.card_forecast_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Items are cast to ForecastCity36HourItem, so the list passed to the base adapter must
        // hold only that type.
        Object item = getItem(position);
        if (item != null) {
            ForecastCity36HourItem timeSliceItem = (ForecastCity36HourItem) item;
            if (timeSliceItem != null) {
                holder.titleView.setText(timeSliceItem.getTitle(titleType));
                holder.iconView.setImageResource(timeSliceItem.getWeatherIconRes());
                holder.minTView.setText(timeSliceItem.getMinT());
                holder.maxTView.setText(timeSliceItem.getMaxT());
                holder.rainView.setText(timeSliceItem.getPoP());
                holder.wxView.setText(timeSliceItem.getWx());
                holder.ciView.setText(timeSliceItem.getCI());

                // Visibility is set in both branches because a recycled cell keeps the visibility
                // it had in its previous position.
                if (showDetail) {
                    holder.wxView.setVisibility(View.VISIBLE);
                    holder.ciView.setVisibility(View.VISIBLE);
                } else {
                    holder.wxView.setVisibility(View.GONE);
                    holder.ciView.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
