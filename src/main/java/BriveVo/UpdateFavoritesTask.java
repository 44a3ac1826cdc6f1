/*
 * Applies a snapshot of favorites and current-location state to the controller's
 * LocationListAdapter. run replaces the adapter's favorites with the TOWN-type items of the given
 * list and sets which entry is selected. It then updates the current-location status and town name
 * and clears the refreshing flag, notifying the adapter after each group of changes.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItemType;

import java.util.ArrayList;

public final class UpdateFavoritesTask implements Runnable {
    
    public final ArrayList items;
    public final boolean selected;
    public final LocationStatus status;
    public final String townId;
    public final String townName;
    public final FavoriteController presenter;

    public UpdateFavoritesTask(FavoriteController presenter, ArrayList arrayList, boolean z, String str, LocationStatus locationStatus, String str2) {
        this.presenter = presenter;
        this.items = arrayList;
        this.selected = z;
        this.townId = str;
        this.status = locationStatus;
        this.townName = str2;
    }

    @Override
    public final void run() {
        FavoriteController presenter = this.presenter;
        LocationListAdapter adapter = presenter.locationAdapter;
        if (adapter == null) {
            // When the controller has no adapter, the snapshot is dropped and nothing changes.
            return;
        }
        ArrayList arrayList = adapter.favorites;
        arrayList.clear();
        ArrayList items = this.items;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object obj = items.get(i);
            i++;
            MyFavoriteLocationItem myFavoriteLocationItem = (MyFavoriteLocationItem) obj;
            // Null entries and non-TOWN items are skipped; for example, a list holding a town, a
            // null and an item of another type leaves one favorite.
            if (myFavoriteLocationItem != null && myFavoriteLocationItem.getType() == MyFavoriteLocationItemType.TOWN) {
                arrayList.add(myFavoriteLocationItem);
            }
        }
        adapter.notifyDataSetChanged();
        // Selection is applied after the list is rebuilt, so the full rebind sees the new
        // favorites together with the new selected town id.
        adapter.townSelected = this.selected;
        adapter.selectedTownId = this.townId;
        adapter.notifyDataSetChanged();
        adapter.status = this.status;
        adapter.currentTownName = this.townName;
        // Only row 0 is refreshed here, because only the current-location row shows the status,
        // the town name and the refreshing spinner.
        adapter.notifyItemChanged(0);
        adapter.refreshing = false;
        adapter.notifyItemChanged(0);
    }
}
