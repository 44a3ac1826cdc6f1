/*
 * Feeds a ListView with one row per rainfall station, ordered by the value of a chosen rainfall
 * period from highest to lowest. setData takes the site and reading maps out of a RainfallAllData
 * and builds the sorted site list. setSortBy re-sorts that list and tells the list to redraw.
 * getView fills each row from the sorted site and its reading, and caches the row's text views in
 * a holder kept on the view's tag. Only stations that have both a reading and a matching site
 * entry appear.
 */
package com.drameto.weatherobserve.rainfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.weatherapiclient.model.observe.RainfallItem;
import com.drameto.weatherapiclient.model.observe.RainfallSiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class RainfallStationListAdapter extends BaseAdapter {
    private  Context context = null;
    private LayoutInflater inflater = null;

    private RainfallAllData allData;
    /**
     * Defaults to the 10-minute total and is reused by setData, so a sort order chosen earlier
     * survives new data.
     */
    private ShowDataKind sortKind;
    private HashMap<String, RainfallSiteItem> siteMap;
    private HashMap<String, RainfallItem> dataMap;
    /**
     * Stays null until setData receives data with a reading map; getCount and getItem treat null
     * as an empty list.
     */
    private List<RainfallSiteItem> sortedSites;
    public RainfallStationListAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sortKind = ShowDataKind.RAINFALL_MINUTE_10;
    }

    /**
     * A null argument leaves the previous maps and list in place. This method does not call
     * notifyDataSetChanged, so the caller must trigger the redraw.
     */
    public void setData(RainfallAllData allData) {
        this.allData = allData;
        if (this.allData != null){
            this.siteMap = this.allData.getSite();
            this.dataMap = this.allData.getData();
            sortedSites = sortSites(this.sortKind);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StationRowHolder rowHolder;
        View view = convertView;
        // A recycled row already carries its holder in the tag. A new row is inflated and given
        // one, which saves repeating the view lookups on every scroll.
        if (view != null){
            rowHolder = (StationRowHolder) view.getTag();
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.listview_item_rainfallstation, null);
            rowHolder = new StationRowHolder(view);
            view.setTag(rowHolder);
        }

        RainfallSiteItem siteItem = (RainfallSiteItem)this.getItem(position);
        // A position outside the sorted list returns the row without touching its fields.
        if (siteItem == null) return view;

        if (siteItem != null){
            rowHolder.siteNameView.setText(siteItem.name);
            rowHolder.locationView.setText(siteItem.city + " "+ siteItem.town);
        }

        String siteID = siteItem.id;
        // The value cells are only rewritten when a reading exists for this site id; otherwise
        // they keep what the row already showed.
        if(dataMap != null) {

            RainfallItem rainfallItem = dataMap.get(siteID);
            if (rainfallItem != null) {
                rowHolder.m10View.setText(rainfallItem.getM10_String());
                rowHolder.m10View.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_MINUTE_10));
                rowHolder.m10View.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_MINUTE_10));
                rowHolder.h1View.setText(rainfallItem.getH1_String());
                rowHolder.h1View.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_1));
                rowHolder.h1View.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_1));
                rowHolder.h3View.setText(rainfallItem.getH3_String());
                rowHolder.h3View.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_3));
                rowHolder.h3View.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_3));
                rowHolder.h6View.setText(rainfallItem.getH6_String());
                rowHolder.h6View.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_6));
                rowHolder.h6View.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_6));
                rowHolder.h12View.setText(rainfallItem.getH12_String());
                rowHolder.h12View.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_12));
                rowHolder.h12View.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_12));
                rowHolder.h24View.setText(rainfallItem.getH24_String());
                rowHolder.h24View.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_HOUR_24));
                rowHolder.h24View.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_HOUR_24));
                rowHolder.nowView.setText(rainfallItem.getTODAY_String());
                rowHolder.nowView.setBackgroundColor(rainfallItem.getColor(context, ShowDataKind.RAINFALL_TODAY));
                rowHolder.nowView.setTextColor(rainfallItem.getTextColor(context, ShowDataKind.RAINFALL_TODAY));
            }
        }

        return view;
    }

    @Override
    public int getCount() {
        // Returns zero until setData has supplied data and the sites have been sorted.
        if (this.sortedSites == null) return  0;
        return this.sortedSites.size();
    }

    @Override
    public Object getItem(int position) {
        if (sortedSites == null) return null;
        // Any index outside 0 to size-1 gives null, and getView handles that by returning the row
        // unchanged.
        if ((position < 0) || (position >= sortedSites.size())) return null;
        return sortedSites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they change whenever the list is re-sorted.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * The list is rebuilt and redrawn at once. If no data has been set it becomes null, and the
     * list shows zero rows.
     */
    public void setSortBy(ShowDataKind sortKind) {
        this.sortKind = sortKind;
        this.sortedSites = this.sortSites(this.sortKind);
        this.notifyDataSetChanged();
    }

    /**
     * Holds the nine text views of one row so getView can find them without searching the layout
     * again.
     */
    final class StationRowHolder {
        TextView siteNameView;
        TextView locationView;
        TextView m10View;
        TextView h1View;
        TextView h3View;
        TextView h6View;
        TextView h12View;
        TextView h24View;
        TextView nowView;
        private StationRowHolder(View baseView) {
            this.siteNameView = (TextView)baseView.findViewById(R.id.sitename);
            this.locationView = (TextView)baseView.findViewById(R.id.location);
            this.m10View = (TextView)baseView.findViewById(R.id.M10);
            this.h1View = (TextView)baseView.findViewById(R.id.H1);
            this.h3View = (TextView)baseView.findViewById(R.id.H3);
            this.h6View = (TextView)baseView.findViewById(R.id.H6);
            this.h12View = (TextView)baseView.findViewById(R.id.H12);
            this.h24View = (TextView)baseView.findViewById(R.id.H24);
            this.nowView = (TextView)baseView.findViewById(R.id.NOW);
        }
    }

    // Sorts stations by the chosen rainfall value, highest first.
    private List<RainfallSiteItem> sortSites(ShowDataKind kind) {
        // Without readings there is nothing to order, and callers see an empty list.
        if (dataMap == null) return null;
        List<RainfallItem> sortDataList = new ArrayList<>(dataMap.values());
        // The sort runs over the readings rather than the sites, and each reading is mapped back
        // to its site afterwards. Collections.sort is stable, so equal values keep the order
        // returned by HashMap.values(), which the map does not define.
        Collections.sort(sortDataList, (Comparator)(new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                RainfallItem  item1 = (RainfallItem)lhs;
                RainfallItem  item2 = (RainfallItem)rhs;
                // A null reading compares equal to everything, so it stays where it happened to
                // be.
                if (item1 == null || item2 == null) return 0;
                float val1 = 0.0f;
                float val2 = 0.0f;

                switch (kind) {
                    case RAINFALL_MINUTE_10:
                        // The two sides are swapped: val1 comes from the second item. For M10
                        // values 3.0 and 5.0, compare(3.0, 5.0) gets val1 = 5 and val2 = 3 and
                        // returns 1, which places 5.0 first.
                        val1 = item2.M10;
                        val2 = item1.M10;
                        break;
                    case RAINFALL_HOUR_1:
                        val1 = item2.H1;
                        val2 = item1.H1;
                        break;
                    case RAINFALL_HOUR_3:
                        val1 = item2.H3;
                        val2 = item1.H3;
                        break;
                    case RAINFALL_HOUR_6:
                        val1 = item2.H6;
                        val2 = item1.H6;
                        break;
                    case RAINFALL_HOUR_12:
                        val1 = item2.H12;
                        val2 = item1.H12;
                        break;
                    case RAINFALL_HOUR_24:
                        val1 = item2.H24;
                        val2 = item1.H24;
                        break;
                    case RAINFALL_TODAY:
                        val1 = item2.DAY;
                        val2 = item1.DAY;
                        break;
                    // Any kind not listed falls back to ordering by the 24-hour total.
                    default:
                        val1 = item2.H24;
                        val2 = item1.H24;
                        break;
                }

                // Neither test holds for NaN, so a NaN value compares equal to any other value.
                if (val1 > val2) {
                    return  1;
                }else if (val1 < val2) {
                    return -1;
                }
                return 0;
            }
        }));
        ArrayList<RainfallSiteItem> sites = new ArrayList<>();
        // A reading is dropped when it has no id or its id has no entry in the site map, so the
        // row count can be lower than the number of readings.
        for(RainfallItem item: sortDataList) {
            if (item == null) continue;
            if ((item.id == null)) continue;
            RainfallSiteItem siteItem = siteMap.get(item.id);
            if (siteItem != null) sites.add(siteItem);
        }
        return sites;
    }

}
