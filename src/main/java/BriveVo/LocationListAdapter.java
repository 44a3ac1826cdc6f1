/*
 * Feeds a list whose first row is the current location and whose remaining rows are favorite
 * towns. Position 0 uses the current-location layout and holder, and position n shows favorites
 * element n-1, so the item count is the number of favorites plus one. Outside code such as
 * UpdateFavoritesTask sets the public state fields and then notifies the adapter. Binding reads
 * that state to choose texts, colors, the spinner and which row shows the check mark.
 */
package BriveVo;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;

public final class LocationListAdapter extends Adapter2 {

    public final WeatherImageHolder host;

    /**
     * UpdateFavoritesTask fills this with TOWN-type items only; element i is shown at list
     * position i + 1.
     */
    public final ArrayList favorites = new ArrayList<>();
    /**
     * When true, the current-location row shows the check and no favorite row does.
     */
    public boolean townSelected = false;
    /**
     * Compared with each favorite's town id, but only while townSelected is false.
     */
    public String selectedTownId = null;
    public LocationStatus status = LocationStatus.DEFAULT;
    public String currentTownName = "";
    /**
     * Shows the spinner on the current row even when the status is not searching;
     * UpdateFavoritesTask resets it to false.
     */
    public boolean refreshing = false;
    public TownSelectionHandler selectionListener;

    public LocationListAdapter(WeatherImageHolder host) {
        this.host = host;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the current-location row; every other position is a favorite.
        return position == 0 ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0
                ? new LocationViewHolder(this, inflater.inflate(LayoutRes.item_location_current, parent, false))
                : new FavoriteViewHolder(this, inflater.inflate(LayoutRes.item_location_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder vh) {
            TextView titleText = vh.titleView;
            View row = vh.currentRow;
            TextView subText = vh.subtitleView;
            ImageView pinIcon = vh.pinIcon;
            LocationListAdapter adapter = vh.adapter;

            // The pin icon comes from the status. A colorType of 1 tints it opaque blue, and any
            // other type uses the theme's on-surface-variant color.
            pinIcon.setImageResource(adapter.status.iconRes);
            int pinColor = adapter.status.colorType == 1
                    ? 0xFF2196F3
                    : MaterialColors.getColor(pinIcon, SurfaceColorAttrs.colorOnSurfaceVariant);
            pinIcon.setImageTintList(ColorStateList.valueOf(pinColor));

            int subColor = MaterialColors.getColor(subText, SurfaceColorAttrs.colorOnSurfaceVariant);

            // The town name becomes the title only for the MANUAL, GPS_SUCCESS and GPS_STALE
            // statuses, and only when a name is known; an empty name falls through to the generic
            // title.
            if ((adapter.status == LocationStatus.MANUAL
                    || adapter.status == LocationStatus.GPS_SUCCESS
                    || adapter.status == LocationStatus.GPS_STALE)
                    && !adapter.currentTownName.isEmpty()) {
                titleText.setText(adapter.currentTownName);
                // GPS_STALE shows its own status message as the subtitle, while the other two
                // statuses show the fixed current-location label.
                subText.setText(adapter.status == LocationStatus.GPS_STALE
                        ? adapter.status.message : "目前位置");
                subText.setTextColor(subColor);
            } else {
                titleText.setText("目前位置");
                // The permission and location-disabled prompts use the primary color; every other
                // subtitle uses the on-surface-variant color.
                if (adapter.status == LocationStatus.NO_PERMISSION) {
                    subText.setText("開啟定位權限");
                    subText.setTextColor(MaterialColors.getColor(subText, PrimaryColorAttrs.colorPrimary));
                } else if (adapter.status == LocationStatus.LOCATION_DISABLED) {
                    subText.setText(adapter.status.message);
                    subText.setTextColor(MaterialColors.getColor(subText, PrimaryColorAttrs.colorPrimary));
                } else if (adapter.status.isSearching()) {
                    subText.setText(adapter.status.message);
                    subText.setTextColor(subColor);
                } else if (adapter.status == LocationStatus.OUTSIDE_TAIWAN) {
                    subText.setText(adapter.status.message);
                    subText.setTextColor(subColor);
                } else {
                    subText.setText("偵測不到位置");
                    subText.setTextColor(subColor);
                }
            }

            subText.setVisibility(View.VISIBLE);

            // Favorite rows require townSelected to be false, so the current row and a favorite
            // are never checked at the same time.
            vh.checkIcon.setVisibility(adapter.townSelected ? View.VISIBLE : View.INVISIBLE);
            // While refreshing or searching, the spinner replaces the refresh button. The button
            // becomes INVISIBLE rather than GONE, so it still keeps its space in the row.
            boolean isRefreshing = adapter.refreshing || adapter.status.isSearching();
            vh.progressBar.setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
            vh.refreshButton.setVisibility(isRefreshing ? View.INVISIBLE : View.VISIBLE);
            vh.pinHelper.setRefreshing(isRefreshing);

            // Only these two states get the attention background. For every other state, resource
            // 0 clears it and the theme's selectableItemBackground takes its place.
            boolean needResetState = adapter.status == LocationStatus.NO_PERMISSION
                    || adapter.status == LocationStatus.LOCATION_DISABLED;
            if (row != null) {
                row.setBackgroundResource(needResetState ? MapDrawableIds.bg_location_row_attention : 0);
                if (!needResetState) {
                    TypedValue outValue = new TypedValue();
                    row.getContext().getTheme().resolveAttribute(
                            android.R.attr.selectableItemBackground, outValue, true);
                    row.setBackgroundResource(outValue.resourceId);
                }
            }

        } else if (holder instanceof FavoriteViewHolder) {
            // Favorites are offset by one because position 0 is the current-location row; for
            // example, position 3 binds favorites element 2.
            MyFavoriteLocationItem item = (MyFavoriteLocationItem) favorites.get(position - 1);
            FavoriteViewHolder vh = (FavoriteViewHolder) holder;

            vh.nameText.setText(item.getCityName() + " " + item.getTownName());
            LocationListAdapter adapter = vh.adapter;
            // A favorite is checked only when the current location is not selected and the
            // favorite's non-null town id equals selectedTownId.
            boolean isSelected = !adapter.townSelected
                    && item.getTownId() != null
                    && item.getTownId().equals(adapter.selectedTownId);
            vh.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // The listener is attached again on every bind, so a reused holder's row acts on the
            // item it currently shows.
            vh.itemView.findViewById(IdRes.row_favorite)
                    .setOnClickListener(new RowClickListener(vh, 12, item));
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the current-location row, which is present even when there are no
        // favorites.
        return favorites.size() + 1;
    }
}
