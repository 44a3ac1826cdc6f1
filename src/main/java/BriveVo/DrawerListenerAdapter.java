package BriveVo;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer listener of the main screen. Kind 0: when the favourites drawer opens, its list is
 * brought in step with the selected town; when it closes, the shown page is refreshed for a town
 * picked there.
 */
public final class DrawerListenerAdapter extends DrawerLayout.SimpleDrawerListener {
    public final int kind;
    public final PageSelectionListener controller;

    public DrawerListenerAdapter(int kind, PageSelectionListener controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        if (controller.favoriteView != null) {
            controller.favoriteView.syncSelection();
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        controller.refresh();
    }
}
