/*
 * Feeds a list of UV index sites to a recycler-style list. Each row is inflated from the UVI
 * list-item layout into a UviViewHolder, and binding passes the site and the shared id-to-reading
 * map to that holder. The items list and itemsById map are filled from outside, and itemsById may
 * stay null.
 */
package BriveVo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class UviAdapter extends Adapter2 {
    /**
     * Shared fallback reading built from an empty string, used by UviViewHolder when a site has no
     * entry in itemsById.
     */
    public static final UVIItem placeholderItem = new UVIItem("");
    public final UVIActivity activity;
    public final LayoutInflater inflater;
    public final ArrayList items;
    public HashMap itemsById;
    public NearestWeatherTask listener;

    public UviAdapter(UVIActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = new ArrayList();
        // Until set, bind treats the null map as having no readings, so every row shows the
        // placeholder.
        this.itemsById = null;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(LayoutIds.list_item_uvi, parent, false);
        return new UviViewHolder(this, view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        UviViewHolder viewHolder = (UviViewHolder) holder;
        // Positions outside the list and null entries are skipped, leaving the row's views as they
        // were.
        if (position >= 0 && position < this.items.size()) {
            UVISiteItem item = (UVISiteItem) this.items.get(position);
            if (item != null) {
                // Any exception from bind is swallowed, so a failure on one row does not propagate
                // out of onBindViewHolder.
                try {
                    viewHolder.bind(item, this.itemsById);
                } catch (Exception e) {
                }
            }

        } else {
            this.items.size();
        }
    }
}
