/*
 * RecyclerView adapter that serves one of two station lists, fixed by the constructor used. Mode
 * 0, for the air-quality screen, holds AirQualityDisplayItem rows in an ArrayList and colors each
 * one by the ShowDataKind kept in data. Mode 1, for the rainfall screen, starts with no data or
 * sites. Its setData stores a RainfallAllData, fills sites from the site map the first time, and
 * refreshes the list. Binding then looks up each site's reading by id and fills seven rainfall
 * cells, falling back to gray "-" cells when anything is missing.
 */
package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;

public final class WeatherListAdapter extends Adapter2 {
    /**
     * 0 selects air quality; every switch sends any other value down the rainfall path, and the
     * constructors set only 0 or 1.
     */
    public final int mode;
    public final BaseMapActivity activity;// Polymorphic activity base
    public Serializable data;  // RainfallAllData, or ShowDataKind
    public Object extra;
    public List sites;          // RainfallSiteItem, or AirQualityDisplayItem

    public WeatherListAdapter(AirQualityActivity activity) {
        super();

        // Air-quality mode starts with an empty list and AQ_AQI as the shown kind, so getItemCount
        // works before any rows are added.
        this.mode = 0;
        this.data = ShowDataKind.AQ_AQI;
        this.activity = activity;
        this.sites = new ArrayList();
    }

    public WeatherListAdapter(RainfallActivity activity) {
        super();

        // Rainfall mode leaves data and sites null until setData. getItemCount and getSiteItem
        // treat null sites as empty.
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout and holder type must match the mode, because onBindViewHolder casts the
        // holder back to that type.
        switch (mode) {
            case 0:// AQ
                View airQualityView = LayoutInflater.from((AirQualityActivity) this.activity).inflate(LayoutIds.item_airquality, viewGroup, false);
                return new AirQualityViewHolder(this, airQualityView);
            default:// Rainfall
                View rainfallView = LayoutInflater.from((RainfallActivity) this.activity).inflate(LayoutIds.item_rainfall, viewGroup, false);
                return new StationViewHolder(this, rainfallView);
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:// AQ
                // Air-quality mode needs sites to be a non-null ArrayList. Any other List fails
                // the cast, and null throws.
                return ((ArrayList) sites).size();
            default:// Rainfall
                List lst = sites;
                return lst == null ? 0 : lst.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder itemViewHolder, int i) {
        switch (mode) {
            case 0:
                AirQualityViewHolder holder = (AirQualityViewHolder) itemViewHolder;
                View rl = holder.aqLayout;
                TextView tvCity = holder.location;
                TextView tvSiteName = holder.siteName;
                TextView tvAqValue = holder.aqValue;
                WeatherListAdapter adapter = holder.adapter;
                ArrayList lst = (ArrayList) adapter.sites;
                Context context = (AirQualityActivity) adapter.activity;
                // A position outside the list binds nothing and leaves the views as they were.
                if (i < 0 || i >= lst.size()) {
                    return;
                }

                // Each row carries a site and a reading item that may be null.
                AirQualityDisplayItem item = (AirQualityDisplayItem) ((ArrayList) adapter.sites).get(i);
                AirQualitySiteItem siteItem = item.site;
                AirQualityItem getted = item.item;

                tvSiteName.setText(siteItem.SiteName);
                tvCity.setText(siteItem.City + " " + siteItem.Town);

                // With a reading, the kind held in data picks the background, the shared text
                // color of all three labels, and the shown value.
                if (getted != null) {
                    int aqColor = getted.getTextColor(context, (ShowDataKind) adapter.data);
                    int aqColorBK = getted.getColor(context, (ShowDataKind) adapter.data);

                    CommonUtils.setRoundedBackgroundColor(rl, aqColorBK);
                    tvCity.setTextColor(aqColor);
                    tvSiteName.setTextColor(aqColor);
                    tvAqValue.setTextColor(aqColor);
                    tvAqValue.setText(getted.getDataString((ShowDataKind) adapter.data));
                    return;
                }

                // A site without a reading is drawn gray with white text and a "-" value.
                CommonUtils.setRoundedBackgroundColor(rl, context.getColor(android.R.color.darker_gray));
                int color = context.getColor(android.R.color.white);
                tvCity.setTextColor(color);
                tvSiteName.setTextColor(color);
                tvAqValue.setTextColor(color);
                tvAqValue.setText("-");
                return;
            default:
                StationViewHolder holder2 = (StationViewHolder) itemViewHolder;
                TextView tvNow = holder2.nowView;
                TextView tvH24 = holder2.h24View;
                TextView tvH12 = holder2.h12View;
                TextView tvH6 = holder2.h6View;
                TextView tvH3 = holder2.h3View;
                TextView tvH1 = holder2.h1View;
                TextView tvM10 = holder2.m10View;
                WeatherListAdapter adapter2 = holder2.listener;
                // getSiteItem returns null for null sites or an out-of-range position, and such a
                // row is left unbound.
                RainfallSiteItem site = adapter2.getSiteItem(i);
                RainfallActivity activity2 = (RainfallActivity) adapter2.activity;

                if (site == null) {
                    return;
                }

                holder2.sitenameView.setText(site.name);
                holder2.locationView.setText(site.city + " " + site.town);

                RainfallAllData rainfallAll = (RainfallAllData) adapter2.data;
                // Without rainfall data the value cells show "-" on gray with white text.
                if (rainfallAll == null || rainfallAll.getData() == null) {
                    clearRainfallCells(activity2, tvM10, tvH1, tvH3, tvH6, tvH12, tvH24, tvNow);
                    return;
                }

                // Readings are looked up by site id. A site with no reading shows "-" on gray with
                // white text.
                RainfallItem item2 = (RainfallItem) ((RainfallAllData) adapter2.data).getData().get(site.id);

                // Each of the seven cells gets its reading text plus a background and a text color
                // chosen for its own ShowDataKind, from 10 minutes up to today.
                if (item2 != null) {
                    tvM10.setText(item2.getM10_String());
                    CommonUtils.setRoundedBackgroundColor(tvM10, item2.getColor(activity2, ShowDataKind.RAINFALL_MINUTE_10));
                    int textColor = item2.getTextColor(activity2, ShowDataKind.RAINFALL_MINUTE_10);
                    tvM10.setTextColor(textColor);

                    tvH1.setText(item2.getH1_String());
                    CommonUtils.setRoundedBackgroundColor(tvH1, item2.getColor(activity2, ShowDataKind.RAINFALL_HOUR_1));
                    tvH1.setTextColor(item2.getTextColor(activity2, ShowDataKind.RAINFALL_HOUR_1));

                    tvH3.setText(item2.getH3_String());
                    CommonUtils.setRoundedBackgroundColor(tvH3, item2.getColor(activity2, ShowDataKind.RAINFALL_HOUR_3));
                    tvH3.setTextColor(item2.getTextColor(activity2, ShowDataKind.RAINFALL_HOUR_3));

                    tvH6.setText(item2.getH6_String());
                    CommonUtils.setRoundedBackgroundColor(tvH6, item2.getColor(activity2, ShowDataKind.RAINFALL_HOUR_6));
                    tvH6.setTextColor(item2.getTextColor(activity2, ShowDataKind.RAINFALL_HOUR_6));

                    tvH12.setText(item2.getH12_String());
                    CommonUtils.setRoundedBackgroundColor(tvH12, item2.getColor(activity2, ShowDataKind.RAINFALL_HOUR_12));
                    tvH12.setTextColor(item2.getTextColor(activity2, ShowDataKind.RAINFALL_HOUR_12));

                    tvH24.setText(item2.getH24_String());
                    CommonUtils.setRoundedBackgroundColor(tvH24, item2.getColor(activity2, ShowDataKind.RAINFALL_HOUR_24));
                    tvH24.setTextColor(item2.getTextColor(activity2, ShowDataKind.RAINFALL_HOUR_24));

                    tvNow.setText(item2.getTODAY_String());
                    CommonUtils.setRoundedBackgroundColor(tvNow, item2.getColor(activity2, ShowDataKind.RAINFALL_TODAY));
                    tvNow.setTextColor(item2.getTextColor(activity2, ShowDataKind.RAINFALL_TODAY));
                    return;
                }
                clearRainfallCells(activity2, tvM10, tvH1, tvH3, tvH6, tvH12, tvH24, tvNow);
                return;
        }

    }

    /**
     * Resets each passed cell to "-" on darker gray with white text. The callers pass all seven
     * rainfall cells.
     */
    private static void clearRainfallCells(Context context, TextView... cells) {
        for (TextView cell : cells) {
            cell.setText("-");
            CommonUtils.setRoundedBackgroundColor(cell, context.getColor(android.R.color.darker_gray));
            cell.setTextColor(context.getColor(android.R.color.white));
        }
    }

    /**
     * Returns the rainfall site at position, or null when sites is null or position is outside
     * 0..size-1.
     */
    public RainfallSiteItem getSiteItem(int position) {
        List lst = sites;
        if (lst == null) {
            return null;
        }
        if (position < 0 || position >= lst.size()) {
            return null;
        }
        return (RainfallSiteItem) sites.get(position);
    }

    /**
     * Sites are built from the data's site map only while sites is still null. Later calls update
     * the readings but keep the first site list and its order.
     */
    public void setData(RainfallAllData rainfallAllData) {
        data = rainfallAllData;
        // Any data, including null, replaces the stored data before the refresh. Null data makes
        // every row show gray "-" cells.
        if (rainfallAllData != null && rainfallAllData.getSite() != null && sites == null) {
            sites = new ArrayList(rainfallAllData.getSite().values());
        }
        notifyDataSetChanged();
    }
}
