/*
 * Feeds a ListView with towns, showing each as its ZIP3, city name and town name on one line. A
 * null townList counts as empty: zero rows and null items. Row views are recycled, and each keeps
 * its TownViewHolder in its tag. getFilter hands a new TownFilter bound to this adapter.
 */
package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.List;

public final class TownListAdapter extends BaseAdapter implements Filterable {
    public List townList;
    public ArrayList filteredTowns;
    public Context context;

    @Override
    public int getCount() {
        int count;
        // A list that has not been set yet is treated as empty rather than throwing.
        if (this.townList == null) {
            count = 0;
        } else {
            List list = this.townList;
            count = list.size();
        }

        return count;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public Filter getFilter() {
        return new TownFilter(this);
    }

    @Override
    public Object getItem(int position) {
        Object item;
        if (this.townList == null) {
            item = null;
        } else {
            List list = this.townList;
            // The position must be within the list, or List.get throws IndexOutOfBoundsException.
            item = (TownInfo) list.get(position);
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TownViewHolder holder;
        View view;
        // A new row is inflated only when there is no view to recycle; a recycled view already
        // carries its holder in its tag.
        if (convertView == null) {
            view = LayoutInflater.from(this.context).inflate(LayoutRes.listview_item_choose_city_town, (ViewGroup) null);
            holder = new TownViewHolder(this, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TownViewHolder) view.getTag();
        }

        TownListAdapter owner = holder.owner;
        TownInfo townInfo = null;
        if (owner.townList != null) {
            List list = holder.owner.townList;
            townInfo = (TownInfo) list.get(position);
        }

        if (townInfo == null) {
            return view;
        } else {
            // Renders, for example, "100 CityA TownB", each field separated by one space.
            holder.townView.setText(townInfo.ZIP3 + " " + townInfo.cityName + " " + townInfo.townName);
            return view;
        }
    }
}
