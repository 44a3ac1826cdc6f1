/*
 * Action-mode callback for a text selection. It leaves the menu unchanged and, when the copy item
 * is tapped, logs an analytics event before letting the system perform the copy.
 */
package BriveVo;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

/**
 * Text selection callback that logs when the user copies text; it adds no actions of its own.
 */
public final class OrderCopyCallback implements ActionMode.Callback {
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the selection action mode start with the system's default menu.
        return true;

    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the menu was not changed.
        return false;

    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.copy) {
            int i = KNYStoreActivity.NO_SECTION;
            try {
                // Any failure in logging is swallowed so that it cannot interrupt the copy.
                AnalyticsEvents.logButtonPressState("store_order_copy", "store", null);

            } catch (Exception | Error ignored) {

            }

        }

        // Returning false leaves the item unhandled, so the platform still performs the copy
        // itself.
        return false;

    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {

    }

}
