package BriveVo;

import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

/**
 * The town picked in the favourites drawer's "add location" picker: it is added to the favourites
 * and the drawer's list is refreshed (the same rules as the location screen's TownSelectionHandler).
 */
public final class TownChooseListener implements TownInfoCallback2 {
    public final MyFavoriteLocationView view;

    public TownChooseListener(MyFavoriteLocationView view) {
        this.view = view;
    }

    @Override
    public void onTownInfo(TownInfo townInfo) {
        String townId = townInfo.townId;
        // Towns without an id are ignored.
        if (townId == null || townId.isEmpty()) {
            return;
        }
        FavoriteTownManager manager = view.locationManager;
        // Without a favourite store the selection is dropped.
        if (manager == null) {
            return;
        }
        // Duplicates get a toast and are not added again.
        if (manager.isFavorite(townId)) {
            Toast.makeText(view.getContext(), "這個地點已經在列表中", Toast.LENGTH_SHORT).show();
        } else if (manager.addFavorite(townId)) {
            AnalyticsEvents.logButtonPress("location_add", "location_favorite");
            view.syncSelection();
        }
    }
}
