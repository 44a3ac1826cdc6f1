package BriveVo;

import android.view.View;

/**
 * Row taps of the observation lists, picked by kind. Kind 1: an air-quality site row (target is
 * its AirQualityViewHolder); the site is selected as a tap on its map marker does.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            AirQualityViewHolder holder = (AirQualityViewHolder) this.target;
            WeatherListAdapter adapter = holder.adapter;
            int position = holder.getBindingAdapterPosition();
            // Ignored while the row has no position or the list has no site there.
            if (position == -1 || adapter.activity == null || adapter.sites == null || position >= adapter.sites.size()) {
                return;
            }
            Object site = adapter.sites.get(position);
            if (site instanceof AirQualityInfo) {
                adapter.activity.onPanelEvent((AirQualityInfo) site);
            }
        }
    }
}
