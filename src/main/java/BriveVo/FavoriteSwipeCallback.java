/*
 * Drives swipe-to-delete and drag-to-reorder for a favorites list whose adapter position 0 is a
 * header and whose favorites start at position 1. A swipe records the town as pending on the
 * controller, refreshes it, and shows a snackbar with an undo action, or redraws the row when no
 * favorite is found. Dragging moves items within the adapter's list and sets the controller's
 * orderChanged flag, which clearView uses to write the new order through FavoriteTownManager's
 * store and reload it once the gesture ends. onChildDraw paints a background strip and delete icon
 * behind a row being swiped.
 */
package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public final class FavoriteSwipeCallback extends ItemTouchHelper.Callback {
    public final Drawable deleteIcon;
    public final Paint backgroundPaint;
    public final FavoriteController controller;

    public FavoriteSwipeCallback(FavoriteController controller, Drawable deleteIcon, Paint backgroundPaint) {
        this.deleteIcon = deleteIcon;
        this.backgroundPaint = backgroundPaint;
        this.controller = controller;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();
        LocationListAdapter adapter = this.controller.locationAdapter;
        ArrayList<MyFavoriteLocationItem> adapterFavorites = adapter.favorites;
        // Adapter position 0 holds no favorite; items start at position 1.
        int index = position - 1;
        String favoriteTownId;
        // Out-of-range positions, such as the header, give a null town id and the swipe is undone
        // at the end.
        if (index >= 0 && index < adapterFavorites.size()) {
            favoriteTownId = adapterFavorites.get(index).getTownId();
        } else {
            favoriteTownId = null;
        }
        // Proceeds only with a town id and a favoriteManager; otherwise the row is redrawn in
        // place.
        if ((favoriteTownId == null || this.controller.favoriteManager == null) ? false : true) {
            this.controller.setPendingTown(null);
            FavoriteTownManager favoriteTownManager = this.controller.favoriteManager;
            ArrayList<MyFavoriteLocationItem> favorites = favoriteTownManager.getFavorites();
            String label = "";
            for (MyFavoriteLocationItem myFavoriteLocationItem : favorites) {
                if (favoriteTownId.equals(myFavoriteLocationItem.getTownId())) {
                    // The label joins city and town with a space, e.g. city "Taipei City" with
                    // town null gives "Taipei City ", trimmed to "Taipei City" for the snackbar;
                    // if no favorite matches it stays empty.
                    label = (myFavoriteLocationItem.getCityName() != null ? myFavoriteLocationItem.getCityName() + " " : "") + (myFavoriteLocationItem.getTownName() != null ? myFavoriteLocationItem.getTownName() : "");
                    break;
                }
            }
            // The swiped town is recorded as pending on the controller and refreshState runs
            // before any snackbar is shown.
            this.controller.pendingTownId = favoriteTownId;
            FavoriteController favoriteController = this.controller;
            favoriteController.pendingTownName = favoriteController.buildTownName();
            this.controller.refreshState();
            View view = this.controller.rootView;
            // Without a root view there is nothing to anchor a snackbar, so setPendingTown gets
            // the town id directly and no 復原 action is offered.
            if (view == null) {
                this.controller.setPendingTown(favoriteTownId);
                return;
            }
            // 5000 is a duration in milliseconds; the 復原 action goes to a RowClickListener and
            // dismissal to a DismissCallback, both given the town id.
            Snackbar snackbarMake = Snackbar.make(view, "已刪除 " + label.trim(), 5000);
            snackbarMake.setAction("復原", new RowClickListener(this.controller, 13, favoriteTownId));
            snackbarMake.addCallback(new DismissCallback(this.controller, favoriteTownId, 0));
            snackbarMake.show();
            return;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // orderChanged, set by onMove, makes the save run once per finished drag rather than on
        // every move step.
        if (this.controller.orderChanged) {
            this.controller.orderChanged = false;
            int i = 0;
            final FavoriteTownManager favoriteTownManager = this.controller.favoriteManager;
            if (favoriteTownManager != null) {
                LocationListAdapter adapter = this.controller.locationAdapter;
                ArrayList<MyFavoriteLocationItem> arrayList = new ArrayList<>(adapter.favorites);
                // Under the manager's monitor, each town id of the manager's current favorites
                // goes to store.submitQuery, then every item of the adapter's new order is saved
                // as a TownInfo in list order.
                synchronized (favoriteTownManager) {
                    arrayList.size();
                    try {
                        ArrayList<MyFavoriteLocationItem> arrayList2 = new ArrayList<>(favoriteTownManager.favorites);
                        int size = arrayList2.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            favoriteTownManager.store.submitQuery(arrayList2.get(i2).getTownId());
                        }
                        int size2 = arrayList.size();
                        while (i < size2) {
                            MyFavoriteLocationItem myFavoriteLocationItem = arrayList.get(i);
                            SduiMenuCache sduiMenuCache = favoriteTownManager.store;
                            TownInfo townInfo = new TownInfo();
                            townInfo.cityId = myFavoriteLocationItem.getCityId();
                            townInfo.cityName = myFavoriteLocationItem.getCityName();
                            townInfo.townId = myFavoriteLocationItem.getTownId();
                            townInfo.townName = myFavoriteLocationItem.getTownName();
                            sduiMenuCache.saveTown(townInfo);
                            i++;
                        }
                    } catch (Exception e) {
                    }
                    favoriteTownManager.reload();
                }
            }
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 (up and down) and swipe flags 12 (left and right), both 0 for the header at
        // position 0.
        int i = viewHolder.getPosition() == 0 ? 0 : 3;
        int i2 = viewHolder.getPosition() == 0 ? 0 : 12;
        // Packs flags as ItemTouchHelper expects: idle-state bits, swipe flags shifted by 8, drag
        // flags by 16; for a normal row 15 + 3072 + 196608 = 199695.
        return i2 | i | (i2 << 8) | (i << 16);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        Drawable drawable;
        Paint paint;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, viewHolder.itemView, f, f2, i, z);
        // State 1 is ItemTouchHelper.ACTION_STATE_SWIPE; nothing extra is drawn while dragging or
        // at rest.
        if (i == 1 && f != 0.0f) {
            View view = viewHolder.itemView;
            int top = view.getTop();
            int bottom = view.getBottom();
            drawable = this.deleteIcon;
            // Half the height left beside the icon, used as both vertical and horizontal inset;
            // e.g. a 120 px row and 48 px icon give 36.
            int intrinsicHeight = ((bottom - top) - (drawable != null ? drawable.getIntrinsicHeight() : 0)) / 2;
            paint = this.backgroundPaint;
            // A positive dX is a rightward swipe: the background fills from the left edge to dX
            // and the icon sits inset from the left.
            if (f > 0.0f) {
                canvas.drawRect(view.getLeft(), top, view.getLeft() + f, bottom, paint);
                if (drawable != null) {
                    int left = view.getLeft() + intrinsicHeight;
                    int intrinsicHeight2 = top + intrinsicHeight;
                    drawable.setBounds(left, intrinsicHeight2, drawable.getIntrinsicWidth() + left, drawable.getIntrinsicHeight() + intrinsicHeight2);
                    drawable.draw(canvas);
                    return;
                }
                return;
            }
            // For a negative dX, right + dX lies left of the right edge, so the strip grows from
            // the right and the icon is right-aligned inside it.
            canvas.drawRect(view.getRight() + f, top, view.getRight(), bottom, paint);
            if (drawable != null) {
                int right = view.getRight() - intrinsicHeight;
                int intrinsicHeight3 = top + intrinsicHeight;
                drawable.setBounds(right - drawable.getIntrinsicWidth(), intrinsicHeight3, right, drawable.getIntrinsicHeight() + intrinsicHeight3);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceHolder, RecyclerView.ViewHolder targetHolder) {
        // Nothing may be dropped onto the header row.
        if (targetHolder.getPosition() == 0) {
            return false;
        }
        LocationListAdapter adapter = this.controller.locationAdapter;
        int adapterPosition = sourceHolder.getPosition();
        int adapterPosition2 = targetHolder.getPosition();
        ArrayList<MyFavoriteLocationItem> arrayList = adapter.favorites;
        int i = adapterPosition - 1;
        int i2 = adapterPosition2 - 1;
        // Indices are shifted by one for the header; the item is moved in the adapter's list
        // before notifyItemMoved so the list and the view agree.
        if (i >= 0 && i2 >= 0 && i < arrayList.size() && i2 < arrayList.size()) {
            MyFavoriteLocationItem myFavoriteLocationItemRemove = arrayList.remove(i);
            arrayList.add(i2, myFavoriteLocationItemRemove);
            adapter.notifyItemMoved(adapterPosition, adapterPosition2);
        }
        // Set even when the indices were out of range, so clearView then saves the current order.
        this.controller.orderChanged = true;
        return true;
    }
}
