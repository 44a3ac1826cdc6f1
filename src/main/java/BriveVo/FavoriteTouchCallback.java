/*
 * Handles swipe-to-delete for the favorite-location RecyclerView: rows can only be swiped, never
 * dragged, and during a swipe only the row's foreground contentView moves. When a swipe completes,
 * onSwiped either refuses to delete the selected location, showing a toast and redrawing the row,
 * or removes the item from the presenter's list at once and shows a Snackbar with an undo action.
 * clearView undoes the swipe styling when the gesture ends.
 */
package BriveVo;

import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

import java.util.Objects;

/**
 * 收藏地點列表項目的滑動刪除處理
 */
public final class FavoriteTouchCallback extends ItemTouchHelper.Callback {
    private final FavoriteLocationPresenter locations;

    public FavoriteTouchCallback(FavoriteLocationPresenter locations) {
        this.locations = locations;
    }

    @Override
    public final void clearView(RecyclerView rv, RecyclerView.ViewHolder vh) {
        if (vh instanceof FavoriteLocationViewHolder) {
            View v = ((FavoriteLocationViewHolder) vh).contentView;
            // Restores the elevation saved in the view tag, if there is one, then clears the tag
            // so the next swipe starts fresh; translation and background go back to the resting
            // look.
            Object obj = v.getTag(TouchHelperIds.item_touch_helper_previous_elevation);
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                v.setElevation(floatValue);
            }
            v.setTag(TouchHelperIds.item_touch_helper_previous_elevation, null);
            v.setTranslationX(0.0f);
            v.setTranslationY(0.0f);
            v.setBackgroundResource(ColorRes.bg_item_normal_state);
        }
        super.clearView(rv, vh);
    }

    @Override
    public final int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh) {
        // swipe to the left only, no dragging
        return 1028;
    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView rv, RecyclerView.ViewHolder vh, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Action state 1 is ItemTouchHelper's swipe state; only then is contentView alone
        // translated, leaving the rest of itemView in place, while other states move the whole
        // row.
        if (actionState == 1 && (vh instanceof FavoriteLocationViewHolder)) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, rv, ((FavoriteLocationViewHolder) vh).contentView, dX, dY, actionState, isCurrentlyActive);
        } else {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, rv, vh.itemView, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder vh2) {
        // Returning false refuses any move, which matches the drag-free movement flags.
        return false;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {
        if (vh == null || (actionState == 1 && (vh instanceof FavoriteLocationViewHolder))) {
            return;
        }
        View view = vh.itemView;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder vh, int direction) {
        int adapterPosition = vh.getAdapterPosition();
        // getAdapterPosition returns -1 while the holder's position is unknown, so both bounds are
        // checked before items is read.
        if (adapterPosition >= 0) {
            FavoriteLocationPresenter presenter = this.locations;
            if (adapterPosition < presenter.items.size()) {
                MyFavoriteLocationItem item = (MyFavoriteLocationItem) presenter.items.get(adapterPosition);
                // A null item or one that is not selected may be deleted; the selected, in-use
                // location is kept, and refreshItem redraws its swiped row.
                if (item == null || !item.isSelected()) {
                    if (adapterPosition >= 0 && adapterPosition < presenter.items.size()) {
                        MyFavoriteLocationItem myFavoriteLocationItem = (MyFavoriteLocationItem) presenter.items.get(adapterPosition);
                        // The item is removed and the adapter notified before any Snackbar is
                        // built, so removal happens even when no loader, town id or location
                        // manager is available.
                        this.locations.items.remove(adapterPosition);
                        presenter.notifyItemRangeRemoved(adapterPosition, 1);
                        final FavoriteLoader loader = (FavoriteLoader) presenter.itemListener;
                        if (loader != null) {
                            final MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) loader.owner;

                            Objects.toString(myFavoriteLocationItem);
                            if (myFavoriteLocationItem != null && myFavoriteLocationItem.getTownId() != null && myFavoriteLocationView.locationManager != null) {
                                final String townId = myFavoriteLocationItem.getTownId();
                                // The message is 已刪除 (deleted) followed by the city and town name,
                                // e.g. 已刪除 臺北市 大安區.
                                final Snackbar snackbar = Snackbar.make(myFavoriteLocationView, "已刪除 ".concat(myFavoriteLocationItem.getCityName() + " " + myFavoriteLocationItem.getTownName()), 0);

                                // When the bottom tab bar is shown, the Snackbar is anchored to it
                                // so that it appears above the bar.
                                final View findViewById = myFavoriteLocationView.getRootView().findViewById(ResourceIds.bottom_tab_bar_container);
                                if (findViewById != null && findViewById.isShown()) {
                                    snackbar.setAnchorView(findViewById);
                                }

                                // The undo action (復原) and the dismiss callback both get the
                                // deleted item's town id.
                                snackbar.setAction("復原", new RowClickListener(myFavoriteLocationView, 14, townId));
                                snackbar.addCallback(new DismissCallback(myFavoriteLocationView, townId, 1));

                                snackbar.show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(vh.itemView.getContext(), "目前使用中的地點無法刪除", Toast.LENGTH_SHORT).show();
                    presenter.refreshItem(adapterPosition);
                }
            }
        }
    }
}
