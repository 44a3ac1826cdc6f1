package androidx.appcompat.view.menu;

import android.view.MenuItem;

/**
 * Project helper in AppCompat's menu package: calls MenuBuilder's package-private
 * dispatchMenuItemSelected for menu code outside the package (BriveVo.SubMenuWrapper).
 */
public final class MenuAccess {
    private MenuAccess() {
    }

    /** Asks menuBuilder's callback (a submenu asks its own, then its parent's) to handle item. */
    public static boolean dispatchMenuItemSelected(MenuBuilder menuBuilder, MenuBuilder menu, MenuItem item) {
        return menuBuilder.dispatchMenuItemSelected(menu, item);
    }
}
