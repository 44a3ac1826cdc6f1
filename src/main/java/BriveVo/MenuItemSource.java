/*
 * Gives read and write access to a single MenuItemImpl held by the implementer.
 */
package BriveVo;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuItemSource {
    MenuItemImpl getItemData();

    void setItemData(MenuItemImpl menuItemImpl);
}
