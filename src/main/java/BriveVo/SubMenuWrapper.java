/*
 * A submenu tied to a parent menu and to the item that opens it. Header setters change this
 * submenu's own header and return this, so calls can be chained. Icon setters and getItem act on
 * the opening item. Qwerty mode, shortcut visibility, group dividers, expanding and collapsing
 * action views, and root lookup all go to the parent menu, so the submenu shares those settings
 * with it.
 */
package BriveVo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuAccess;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class SubMenuWrapper extends SubMenuBuilder implements SubMenu {
    /**
     * The item that opens this submenu; icon changes are stored on it, not on the submenu.
     */
    public final MenuItemImpl menuItem;
    public final MenuBuilder wrappedMenu;

    public SubMenuWrapper(Context context, MenuBuilder wrappedMenu, MenuItemImpl menuItem) {
        super(context, wrappedMenu, menuItem);
        this.wrappedMenu = wrappedMenu;
        this.menuItem = menuItem;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(int titleRes) {
        setHeaderTitleInt(titleRes);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(CharSequence title) {
        setHeaderTitleInt(title);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(int iconRes) {
        setHeaderIconInt(iconRes);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(Drawable icon) {
        setHeaderIconInt(icon);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderView(View view) {
        setHeaderViewInt(view);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(int iconRes) {
        this.menuItem.setIcon(iconRes);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setIcon(Drawable icon) {
        this.menuItem.setIcon(icon);
        return this;
    }

    @Override // android.view.SubMenu
    public final MenuItem getItem() {
        return this.menuItem;
    }

    @Override
    public final void setQwertyMode(boolean isQwerty) {
        // The mode is stored on the parent menu, not on this submenu, so it changes the parent's
        // setting.
        this.wrappedMenu.setQwertyMode(isQwerty);
    }

    @Override
    public final boolean isQwertyMode() {
        // MenuBuilder.isQwertyMode is package-private; SubMenuBuilder's public one reads the wrapped menu.
        return super.isQwertyMode();
    }

    @Override
    public final boolean isShortcutsVisible() {
        // This submenu keeps no setting of its own and reports the parent's.
        return this.wrappedMenu.isShortcutsVisible();
    }

    @Override
    public final void setGroupDividerEnabled(boolean groupDividerEnabled) {
        // Divider state lives on the parent, so enabling it here enables it for the parent menu
        // too.
        this.wrappedMenu.setGroupDividerEnabled(groupDividerEnabled);
    }

    @Override
    public final boolean isGroupDividerEnabled() {
        return this.wrappedMenu.isGroupDividerEnabled();
    }

    /**
     * This menu's own handler runs first; the wrapped menu is asked only if that returns false.
     */
    // The framework calls SubMenuBuilder's package-private form, which does the same; this public one goes through MenuAccess.
    public final boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return MenuAccess.dispatchMenuItemSelected(this, menu, item);
    }

    @Override
    public final String getActionViewStatesKey() {
        // The key is built from the opening item's id, so each submenu saves its action-view
        // states under its own key.
        int itemId = this.menuItem.getItemId();
        // Id 0 (Menu.NONE) gives null, meaning no key. Id 42 would give
        // "android:menu:actionviewstates:42".
        if (itemId == 0) {
            return null;
        }
        return "android:menu:actionviewstates:" + itemId;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        // The parent menu collapses the item; this submenu keeps no expanded-item state of its
        // own.
        return this.wrappedMenu.collapseItemActionView(item);
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        // Expansion is also handled by the parent menu, using the same item.
        return this.wrappedMenu.expandItemActionView(item);
    }

    /**
     * Returns the wrapped menu's root, not the wrapped menu.
     */
    @Override
    public final MenuBuilder getRootMenu() {
        return this.wrappedMenu.getRootMenu();
    }
}
