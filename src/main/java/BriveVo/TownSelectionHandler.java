/*
 * Handles adding a town to the favorites list. A menu item with id 1 logs an analytics event and
 * posts a TaskDispatcher of type 28 with two new handlers for the same controller. When a TownInfo
 * reaches onTownInfo, its town id is checked against the favorites. If it is already listed, a
 * toast says so; otherwise it is added, and a successful add is logged and the list is reloaded.
 */
package BriveVo;

import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public final class TownSelectionHandler implements MenuItemClickListener, TownInfoCallback2 {
    public final FavoriteController presenter;

    public TownSelectionHandler(FavoriteController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onTownInfo(TownInfo townInfo) {
        String str = townInfo.townId;
        // A null or empty town id, or a controller without a favorite manager, is ignored without
        // any feedback.
        if (str != null && !str.isEmpty()) {
            FavoriteController favoriteController = presenter;
            if (favoriteController.favoriteManager != null) {
                if (favoriteController.favoriteManager.isFavorite(str)) {
                    Toast.makeText(favoriteController.getHostContext(), "這個地點已經在列表中", Toast.LENGTH_SHORT).show();
                } else if (favoriteController.favoriteManager.addFavorite(str)) {
                    favoriteController.logLocationEvent("location_add", str);
                    favoriteController.reloadLocations();
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any other menu item returns false, so it is not treated as handled here.
        if (menuItem.getItemId() != 1) {
            return false;
        }
        FavoriteController favoriteController = presenter;
        Context context = favoriteController.getHostContext();
        if (context == null) {
            // Returns true even without a context, so the click counts as handled but nothing is
            // posted.
            return true;
        }
        try {
            // Analytics failures, including Errors, are swallowed so they cannot stop the picker
            // task from being posted.
            AnalyticsEvents.logButtonPressItem("location_add_open", "location_picker", null);
        } catch (Exception | Error unused) {
        }
        // Both handlers wrap the same controller and are passed separately to TaskDispatcher.
        TownSelectionHandler handler1 = new TownSelectionHandler(favoriteController);
        TownSelectionHandler handler2 = new TownSelectionHandler(favoriteController);
        Dispatcher2.post(new TaskDispatcher(28, context, handler1, handler2));
        return true;
    }
}
