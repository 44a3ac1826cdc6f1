/*
 * Feeds a list widget with UV monitoring sites, showing each site's name, city and town next to
 * its reading, coloured by level. setData flattens the site map into a list that fixes row order,
 * and keeps the reading map keyed by site id. getView joins the two for each row and reuses row
 * views through ViewHolder.
 */
package com.drameto.weatherobserve.uvi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.observe.UVIItem;
import com.drameto.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UVIListAdapter extends BaseAdapter {
    /**
     * Used in getView both to inflate rows and to resolve the reading colours.
     */
    private Context context = null;
    private LayoutInflater inflater = null;

    private List<UVISiteItem> siteItems;
    private HashMap<String, UVIItem> uviItems;

    public UVIListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null site map is ignored, and the previous rows stay. Row order follows the map's value
     * iteration, not any sort. The reading map is stored as given and may be null.
     */
    public void setData(HashMap<String, UVISiteItem> siteItems, HashMap<String, UVIItem> uviDatas) {
        if (siteItems == null) {
            return;
        }
        this.siteItems = new ArrayList<>(siteItems.values());
        this.uviItems = uviDatas;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder v;
        // A new row gets its view lookups done once and stored as the tag; a recycled row reads
        // them back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_uvi, null);
            v = new ViewHolder(convertView);

            convertView.setTag(v);
        } else {
            v = (ViewHolder) convertView.getTag();
        }

        UVISiteItem item = getItem(position);
        if (item != null) {
            UVIItem uviItem;
            // Readings are matched by siteId. A site with no reading gets a UVIItem built from its
            // id alone, so the row is still drawn.
            if (uviItems != null && uviItems.get(item.siteId) != null) {
                uviItem = uviItems.get(item.siteId);
            } else {
                uviItem = new UVIItem(item.siteId);
            }

            v.uviText.setText(uviItem.getString());
            v.colorView.setBackgroundColor(uviItem.getColor(context));
            v.uviText.setTextColor(uviItem.getTextColor(context));
            v.siteNameText.setText(item.SiteName);
            v.locationText.setText(item.City + " " + item.Town);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Zero until setData has received a non-null site map.
        return (siteItems == null) ? 0 : siteItems.size();
    }

    @Override
    public UVISiteItem getItem(int location) {
        if (siteItems == null) {
            return null;
        }
        // Position must be below getCount(), or List.get throws.
        return siteItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it identifies a different site whenever setData changes
        // the order.
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Holds each row's child views so that recycled rows skip repeated findViewById calls.
     */
    final class ViewHolder {
        private View itemView;
        View colorView;
        TextView siteNameText;
        TextView locationText;
        TextView uviText;

        private ViewHolder(View view) {
            this.itemView = view;
            colorView = view.findViewById(R.id.uvi_color);
            uviText = (TextView) view.findViewById(R.id.uvi);
            siteNameText = (TextView) view.findViewById(R.id.uvi_siteName);
            locationText = (TextView) view.findViewById(R.id.uvi_location);
        }

    }

}
