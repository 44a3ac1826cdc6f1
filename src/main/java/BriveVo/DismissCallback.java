package BriveVo;

import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.google.android.material.snackbar.Snackbar;

/**
 * Ends the undo bar of a removed favourite. Closed by its undo action, the removal is taken back;
 * closed any other way (timeout, swipe, a newer bar), the removal is carried out.
 * kind 0: the location picker (FavoriteController), which holds the town as pending.
 * kind 1: the drawer list (MyFavoriteLocationView), which has already hidden the row.
 */
public final class DismissCallback extends Snackbar.Callback {
    public final Object owner;
    public final String townId;
    public final int kind;

    public DismissCallback(Object owner, String townId, int kind) {
        this.owner = owner;
        this.townId = townId;
        this.kind = kind;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        boolean undone = event == DISMISS_EVENT_ACTION;
        if (this.kind == 0) {
            // Undo already cleared the pending town, so this removes nothing after an undo.
            if (!undone) {
                ((FavoriteController) this.owner).setPendingTown(this.townId);
            }
            return;
        }
        MyFavoriteLocationView view = (MyFavoriteLocationView) this.owner;
        if (!undone && view.locationManager != null) {
            view.locationManager.removeFavorite(this.townId);
        }
        // The list is rebuilt from the store: without the town, or with it back after an undo.
        view.syncSelection();
    }
}
