/*
 * Backs a list of air quality monitoring sites, one row per site, showing the reading for the
 * selected pollutant kind. setData takes a site map and a map of readings keyed by site id. Each
 * row looks up its reading by the site's id, and falls back to a new AirQualityItem built from
 * that id when there is none. sortData reorders the site list in place by city, site name or
 * reading. The selected kind in showKind drives the value sort and also what each row shows and
 * how it is colored. None of these methods calls notifyDataSetChanged, so the caller must refresh
 * the list after changing the data, kind or order.
 */
package com.drameto.weatherobserve.airquality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.observe.AirQualityItem;
import com.drameto.weatherapiclient.model.observe.AirQualitySiteItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AirQualityListAdapter extends BaseAdapter {
    private static final String TAG = AirQualityListAdapter.class.getSimpleName();
    /**
     * Used to inflate rows and to resolve colors through AirQualityItem.getColor and getTextColor.
     */
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Selected pollutant kind, starting at AQI. The VALUE sort reads it, and getView uses it for
     * both the shown text and the row colors.
     */
    private ShowDataKind showKind = ShowDataKind.AQ_AQI;
    /**
     * Site rows in display order. It stays null until setData gets a non-null map; until then
     * getCount returns 0 and getItem returns null.
     */
    private List<AirQualitySiteItem> siteItems;
    /**
     * Readings keyed by site id and matched against AirQualitySiteItem.id. It may be null, in
     * which case every row uses a fallback item.
     */
    private HashMap<String, AirQualityItem> airQualityItems;
    /**
     * Stored direction and field for the no-argument sortData; by default the list sorts
     * descending by value.
     */
    private boolean sortAsc = false;
    private AirQualitySortField sortField = AirQualitySortField.VALUE;

    public AirQualityListAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null site map leaves both the earlier sites and the earlier readings in place. Otherwise
     * the list is rebuilt in the map's iteration order, which drops any earlier sort, so sortData
     * has to run again.
     */
    public void setData(HashMap<String, AirQualitySiteItem> siteItems, HashMap<String, AirQualityItem> airQualityItems) {
        if (siteItems == null)
            return;
        this.airQualityItems = airQualityItems;
        this.siteItems = new ArrayList<AirQualitySiteItem>(siteItems.values());

    }

    public boolean isAqFieldSortAsc() {
        return sortAsc;
    }

    /**
     * Only stores the direction; the list is reordered on the next sortData call.
     */
    public void setAqFieldSortAsc(boolean asc) {
        sortAsc = asc;
    }

    public AirQualitySortField getAqSortField() {
        return sortField;
    }

    /**
     * Only stores the field; nothing is reordered until sortData runs.
     */
    public void setAqSortField(AirQualitySortField sortField) {
        this.sortField = sortField;
    }

    /**
     * Re-sorts with the stored field and direction, for example after setData or setAQShowKind.
     */
    public void sortData() {
        sortData(sortField, sortAsc);
    }

    /**
     * Field and direction are stored even when there is no data yet, so a later sortData() call
     * uses them. Collections.sort is stable, so sites that compare as 0 keep their current
     * relative order.
     */
    public void sortData(final AirQualitySortField field, final boolean asc) {
        sortField = field;
        sortAsc = asc;
        if (siteItems == null)
            return;
        Collections.sort(siteItems, new Comparator() {

            @Override
            public int compare(Object lhs, Object rhs) {
                AirQualitySiteItem s1 = (AirQualitySiteItem) lhs;
                AirQualitySiteItem s2 = (AirQualitySiteItem) rhs;
                // A null entry compares equal to any other entry.
                if (s1 == null || s2 == null)
                    return 0;
                // City and site name use String.compareTo, which orders by UTF-16 code unit and
                // ignores locale. A site with no city or no site name comes after all sites
                // with one.
                if (field == AirQualitySortField.CITY) {
                    if (s1.City == null || s2.City == null)
                        return s1.City == null ? (s2.City == null ? 0 : 1) : -1;
                    if (asc) {
                        return s1.City.compareTo(s2.City);
                    } else {
                        return s2.City.compareTo(s1.City);
                    }
                } else if (field == AirQualitySortField.SITE) {
                    if (s1.SiteName == null || s2.SiteName == null)
                        return s1.SiteName == null ? (s2.SiteName == null ? 0 : 1) : -1;
                    if (asc) {
                        return s1.SiteName.compareTo(s2.SiteName);
                    } else {
                        return s2.SiteName.compareTo(s1.SiteName);
                    }
                } else if (field == AirQualitySortField.VALUE) {
                    // Without an id a site can't be matched to its reading, so the pair is treated
                    // as equal.
                    if (s1.id == null || s2.id == null)
                        return 0;

                    int i1 = 0, i2 = 0;
                    AirQualityItem item1 = null;
                    AirQualityItem item2 = null;
                    if (airQualityItems != null)
                        item1 = airQualityItems.get(s1.id);
                    // A site with no reading gets a fresh AirQualityItem for its id, so the switch
                    // below always has an item to read.
                    if (item1 == null)
                        item1 = new AirQualityItem(s1.id);

                    if (airQualityItems != null)
                        item2 = airQualityItems.get(s2.id);
                    if (item2 == null)
                        item2 = new AirQualityItem(s2.id);
                    // Gas concentrations are scaled by 1000 so they compare as integers
                    switch (showKind) {
                        case AQ_AQI:
                            // AQI is already an int and is compared as it is.
                            i1 = item1.AQI;
                            i2 = item2.AQI;
                            break;
                        case AQ_CO:
                            // CO readings of 0.45 and 0.52 become 450 and 520. In ascending order
                            // 450 - 520 = -70, so the 0.45 site comes first.
                            i1 = (int) (item1.CO * 1000);
                            i2 = (int) (item2.CO * 1000);
                            break;
                        case AQ_CO_8h:
                            i1 = (int) (item1.CO_8h * 1000);
                            i2 = (int) (item2.CO_8h * 1000);
                            break;
                        case AQ_NO:
                            i1 = (int) (item1.NO * 1000);
                            i2 = (int) (item2.NO * 1000);
                            break;
                        case AQ_NO2:
                            i1 = (int) (item1.NO2 * 1000);
                            i2 = (int) (item2.NO2 * 1000);
                            break;
                        case AQ_NOx:
                            i1 = (int) (item1.NOx * 1000);
                            i2 = (int) (item2.NOx * 1000);
                            break;
                        case AQ_O3:
                            i1 = (int) (item1.O3 * 1000);
                            i2 = (int) (item2.O3 * 1000);
                            break;
                        case AQ_O3_8h:
                            i1 = (int) (item1.O3_8h * 1000);
                            i2 = (int) (item2.O3_8h * 1000);
                            break;
                        case AQ_PM10:
                            // PM readings are truncated without scaling, so 35.7 and 35.2 both
                            // become 35 and compare equal.
                            i1 = (int) (item1.PM10);
                            i2 = (int) (item2.PM10);
                            break;
                        case AQ_PM10_AVG:
                            i1 = (int) (item1.PM10_avg);
                            i2 = (int) (item2.PM10_avg);
                            break;
                        case AQ_PM2_5:
                            i1 = (int) (item1.PM2_5);
                            i2 = (int) (item2.PM2_5);
                            break;
                        case AQ_PM2_5_AVG:
                            i1 = (int) (item1.PM2_5_avg);
                            i2 = (int) (item2.PM2_5_avg);
                            break;
                        case AQ_SO2:
                            i1 = (int) (item1.SO2 * 1000);
                            i2 = (int) (item2.SO2 * 1000);
                            break;

                    }
                    // Only two positive values are ordered by direction. A positive value comes
                    // before a zero or negative one in either direction, so i1 = 12 and i2 = 0
                    // gives -1. Two non-positive values fall through to 0 and keep their order.
                    if (i1 > 0 && i2 > 0) {
                        if (asc) {
                            return i1 - i2;
                        } else {
                            return i2 - i1;
                        }
                    } else if (i1 > 0 && i2 <= 0) {
                        return -1;
                    } else if (i2 > 0 && i1 <= 0) {
                        return 1;
                    }
                }
                return 0;
            }
        });
    }

    /**
     * Changes only the kind shown. The list is not re-sorted, so a VALUE order still follows the
     * previous kind until sortData is called.
     */
    public void setAQShowKind(ShowDataKind kind) {
        showKind = kind;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AirQualityViewHolder holder;
        // Rows are recycled. A new row is inflated and its holder stored as the view's tag; a
        // reused row gives back its holder, so the view lookups run once per row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listview_item_airquality, null);
            holder = new AirQualityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AirQualityViewHolder) convertView.getTag();
        }
        AirQualitySiteItem item = getItem(position);
        if (item != null) {
            AirQualityItem aqItem = null;
            if (airQualityItems != null)
                aqItem = airQualityItems.get(item.id);
            // A site with no reading shows the fallback item's text and colors for the current
            // kind.
            if (aqItem == null)
                aqItem = new AirQualityItem(item.id);
            holder.siteNameView.setText(item.SiteName);
            holder.locationView.setText(item.City + " " + item.Town);

            if (aqItem != null) {
                // The background and all three text colors are set on every bind, because a
                // recycled row still carries the colors of the site it showed before.
                int textColor = aqItem.getTextColor(context, showKind);
                int color = aqItem.getColor(context, showKind);

                holder.layout.setBackgroundColor(color);
                holder.locationView.setTextColor(textColor);
                holder.siteNameView.setTextColor(textColor);
                holder.valueView.setTextColor(textColor);

                // Stays "-" for any kind the switch does not handle.
                String tmpString = "-";
                switch (showKind) {
                    case AQ_AQI:
                        tmpString = aqItem.getAQI_String();
                        break;
                    case AQ_CO:
                        tmpString = aqItem.getCO_String();
                        break;
                    case AQ_CO_8h:
                        tmpString = aqItem.getCO_8h_String();
                        break;
                    case AQ_NO:
                        tmpString = aqItem.getNO_String();
                        break;
                    case AQ_NO2:
                        tmpString = aqItem.getNO2_String();
                        break;
                    case AQ_NOx:
                        tmpString = aqItem.getNOx_String();
                        break;
                    case AQ_O3:
                        tmpString = aqItem.getO3_String();
                        break;
                    case AQ_O3_8h:
                        tmpString = aqItem.getO3_8h_String();
                        break;
                    case AQ_PM10:
                        tmpString = aqItem.getPM10_String();
                        break;
                    case AQ_PM10_AVG:
                        tmpString = aqItem.getPM10_AVG_String();
                        break;
                    case AQ_PM2_5:
                        tmpString = aqItem.getPM25_String();
                        break;
                    case AQ_PM2_5_AVG:
                        tmpString = aqItem.getPM25_AVG_String();
                        break;
                    case AQ_SO2:
                        tmpString = aqItem.getSO2_String();
                        break;
                }


                holder.valueView.setText(tmpString);
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        if (siteItems == null) {
            return 0;
        } else {
            return siteItems.size();
        }
    }

    /**
     * siteItems.get throws IndexOutOfBoundsException for a position outside the list.
     */
    @Override
    public AirQualitySiteItem getItem(int position) {
        if (siteItems == null) {
            return null;
        } else {
            return siteItems.get(position);
        }
    }

    /**
     * The position serves as the id, so ids change whenever sortData reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Holds the four row views, looked up once when the row is inflated.
     */
    final class AirQualityViewHolder {
        TextView valueView;
        TextView siteNameView;
        TextView locationView;
        View layout;

        private AirQualityViewHolder(View view) {
            layout = (View) view.findViewById(R.id.aq_layout);
            siteNameView = (TextView) view.findViewById(R.id.sitename);
            locationView = (TextView) view.findViewById(R.id.location);
            valueView = (TextView) view.findViewById(R.id.aq_value);
        }
    }
}
