package BriveVo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuBuilder implements SubMenu {
    public final MenuItemImpl menuItem;
    public final MenuBuilder wrappedMenu;

    public SubMenuWrapper(Context context, MenuBuilder wrappedMenu, MenuItemImpl menuItem) {
        super(context);
        this.wrappedMenu = wrappedMenu;
        this.menuItem = menuItem;
    }

    /**
     * Each header setter passes exactly one non-empty argument and zero or null for the rest.
     */
    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(int titleRes) {
        setHeaderInternal(titleRes, null, 0, null, null);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderTitle(CharSequence title) {
        setHeaderInternal(0, title, 0, null, null);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(int iconRes) {
        setHeaderInternal(0, null, iconRes, null, null);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderIcon(Drawable icon) {
        setHeaderInternal(0, null, 0, icon, null);
        return this;
    }

    @Override // android.view.SubMenu
    public final SubMenu setHeaderView(View view) {
        setHeaderInternal(0, null, 0, null, view);
        return this;
    }

    /**
     * Changes the icon of the item that opens this submenu, not the header icon.
     */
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

    /**
     * Qwerty mode, shortcut visibility and group dividers are read from and written to the wrapped
     * menu, so the submenu always matches it.
     */
    @Override
    public final void setQwertyMode(boolean isQwerty) {
        this.wrappedMenu.setQwertyMode(isQwerty);
    }

    @Override
    public final boolean isQwertyMode() {
        return this.wrappedMenu.isQwertyMode();
    }

    @Override
    public final boolean isShortcutsVisible() {
        return this.wrappedMenu.isShortcutsVisible();
    }

    @Override
    public final void setGroupDividerEnabled(boolean groupDividerEnabled) {
        this.wrappedMenu.setGroupDividerEnabled(groupDividerEnabled);
    }

    @Override
    public final boolean isGroupDividerEnabled() {
        return this.wrappedMenu.isGroupDividerEnabled();
    }

    /**
     * This menu's own handler runs first; the wrapped menu is asked only if that returns false.
     */
    @Override
    public final boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return super.dispatchMenuItemSelected(menu, item) || this.wrappedMenu.dispatchMenuItemSelected(menu, item);
    }

    /**
     * An item id of 0 yields null and so no key; id 5 gives "android:menu:actionviewstates:5".
     */
    @Override
    public final String getActionViewStatesKey() {
        int itemId = this.menuItem.id;
        if (itemId == 0) {
            return null;
        }
        return "android:menu:actionviewstates:" + itemId;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return this.wrappedMenu.collapseItemActionView(item);
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return this.wrappedMenu.expandItemActionView(item);
    }

    /**
     * Returns the wrapped menu's parent, not the wrapped menu.
     */
    @Override
    public final MenuBuilder getParentMenu() {
        return this.wrappedMenu.getParentMenu();
    }
}
