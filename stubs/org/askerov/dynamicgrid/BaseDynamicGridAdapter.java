/*
 * Stand-in for BaseDynamicGridAdapter of DynamicGrid (org.askerov.dynamicgrid), which the registry
 * does not serve. It holds only the members the app calls: a grid adapter over a list of items
 * with a column count, whose items are replaced with set(list).
 */
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDynamicGridAdapter extends BaseAdapter {

    private final Context context;

    private final List<Object> items = new ArrayList<>();

    private int columnCount;

    protected BaseDynamicGridAdapter(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
    }

    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this(context, columnCount);
        this.items.addAll(items);
    }

    public Context getContext() {
        return context;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /** Replaces all items and redraws the grid. */
    public void set(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /** Ids are stable as long as the items keep their places. */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
