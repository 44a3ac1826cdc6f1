/*
 * Backs a list with one row per ERMI site, showing the site name and its latest value colored by
 * level. setData takes the sites and a map of readings keyed by site id. Each row looks up its
 * reading by SiteId, and falls back to a new ERMIItem for that id when there is none. Sites appear
 * in the site map's iteration order, since nothing here sorts them.
 */
package com.drameto.weatherobserve.ermi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drameto.weatherapiclient.model.observe.ERMIItem;
import com.drameto.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ERMIListAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Readings keyed by site id and matched against ERMISiteItem.SiteId.
     */
    private HashMap<String, ERMIItem> itemMap;

    private List<ERMISiteItem> siteItems;

    public ERMIListAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * siteItems must not be null, since its values are read directly into a new list. The list is
     * rebuilt on each call, and nothing here refreshes the view.
     */
    public void setData(HashMap<String, ERMISiteItem> siteItems, HashMap<String, ERMIItem> itemMap) {
        this.itemMap = itemMap;
        this.siteItems = new ArrayList<ERMISiteItem>(siteItems.values());
    }

    @Override
    public int getCount() {
        if (siteItems == null) {
            return 0;
        } else {
            return siteItems.size();
        }
    }

    @Override
    public ERMISiteItem getItem(int position) {
        // Returns null before setData; otherwise an out-of-range position throws from List.get.
        if (siteItems == null) {
            return null;
        } else {
            return siteItems.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ERMIViewHolder holder;
        // Rows are recycled. A new row stores its holder as the tag, and a reused row returns it,
        // so the view lookups run once per row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_item_ermi, null);
            holder = new ERMIViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ERMIViewHolder) convertView.getTag();
        }
        // With no reading map the row comes back unfilled, so a recycled row keeps whatever it
        // last showed.
        if (itemMap != null) {
            ERMISiteItem siteItem = getItem(position);
            if (siteItem != null) {
                String siteId = siteItem.SiteId;
                ERMIItem item = itemMap.get(siteId);
                if (item == null) {
                    item = new ERMIItem(siteId);
                }
                // Background, text and text color all come from the reading; the fallback item
                // supplies them for a site with no reading.
                holder.valueView.setBackgroundColor(item.getColor(context));
                holder.valueView.setText(item.getString());
                holder.valueView.setTextColor(item.getTextColor(context));
                holder.siteNameView.setText(siteItem.SiteName);
            }
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Holds the value and site name views, looked up once when the row is inflated.
     */
    final class ERMIViewHolder {
        TextView valueView;
        TextView siteNameView;

        private ERMIViewHolder(View view) {
            valueView = (TextView) view.findViewById(R.id.usv);
            siteNameView = (TextView) view.findViewById(R.id.sitename);
        }
    }

}
