/*
 * Adapter for a grid of icon-and-title cells, built from items added through addItem. Each item is
 * stored as a map with "title" and "icon" keys. getView inflates or reuses a square cell, sets the
 * title text and has Glide load the icon resource into the cell's image view.
 */
package com.drameto.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridViewAdapter extends BaseAdapter {
    private Context context = null;

    /**
     * Each entry maps "title" to a String and "icon" to an Integer drawable id. getView reads both
     * keys back by these exact names.
     */
    private List<Map<String, Object>> items = new ArrayList<>();

    public GridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the end of the list. The grid shows the new cell after the adapter is notified or
     * the grid is laid out again.
     */
    public void addItem(String text, int drawable) {
        Map<String, Object> item = new HashMap<>();
        item.put("title", text);
        item.put("icon", drawable);
        items.add(item);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null, and getView then leaves the cell's old contents in
        // place.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout's own root layout params are not applied to
            // the cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.square_relative_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view already carries its holder, so findViewById runs only once per
            // inflated cell.
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> item = (Map<String, Object>) getItem(position);
        if (item != null) {
            // Unboxes the stored Integer back to the resource id passed to addItem.
            int icon = (int) item.get("icon");
            String text = (String) item.get("title");
            holder.title.setText(text);

            // Decodes the image at least as large as the target view, using RGB_565 to cut memory
            // use.
            RequestOptions options = new RequestOptions()
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .format(DecodeFormat.PREFER_RGB_565);
            Glide.with(context)
                    .load(icon)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.icon);
        }
        return convertView;
    }

    /**
     * Caches a cell's two child views; it is stored as the cell's tag in getView.
     */
    final class ViewHolder {
        public TextView title;
        public ImageView icon;

        private ViewHolder(View itemView) {
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }

}
