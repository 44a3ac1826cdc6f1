/*
 * Forwards each Menu call to the SupportMenu given at construction. Group settings, shortcuts,
 * close and qwerty mode pass straight through. Items returned by find, get, add and
 * addIntentOptions go through the inherited wrapMenuItem. The removal methods and clear edit the
 * inherited cachedInstance map, whose keys are read as SupportMenuItem, before they change the
 * builder.
 */
package BriveVo;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Exposes a support menu (a MenuBuilder) through the Menu interface. Items returned by find, get and add pass
 * through wrapMenuItem, while submenus are returned as the builder gives them. Removals prune
 * cachedInstance before the builder so its entries keep matching the builder's items.
 */
public class MenuWrapper extends BaseMenuWrapper implements Menu {
    public final SupportMenu wrapped;

    public MenuWrapper(Context context, SupportMenu menu) {
        super(context);
        // A null menu is rejected: failIllegalArgument reports it, and if that call returns, throw
        // null raises a NullPointerException, so wrapped is never null.
        if(menu == null){
            MultiTypeHandler.failIllegalArgument( "Wrapped Object can not be null.");
            throw null;
        }
        this.wrapped = menu;
    }

    @Override
    public final void removeItem(int itemId) {
        if (this.cachedInstance != null) {
            // Only the first cached entry with this id is removed, then the loop stops; the
            // builder removes the item afterwards.
            for(int i = 0; i < this.cachedInstance.size(); ++i) {
                if (((SupportMenuItem)this.cachedInstance.keyAt(i)).getItemId() == itemId) {
                    this.cachedInstance.removeAt(i);
                    break;
                }
            }
        }

        this.wrapped.removeItem(itemId);
    }

    @Override
    public final void removeGroup(int groupId) {
        if (this.cachedInstance != null) {
            // Every entry in the group is removed, and --i re-examines the slot that removeAt has
            // just shifted into. Example: groups [5, 5, 7] with groupId 5 remove index 0 twice and
            // leave [7].
            for(int i = 0; i < this.cachedInstance.size(); ++i) {
                if (((SupportMenuItem)this.cachedInstance.keyAt(i)).getGroupId() == groupId) {
                    this.cachedInstance.removeAt(i);
                    --i;
                }
            }
        }

        this.wrapped.removeGroup(groupId);
    }

    @Override
    public final void clear() {
        // The cache is emptied before the builder, so no wrapped item outlives its builder item.
        if (this.cachedInstance != null) {
            this.cachedInstance.clear();
        }

        this.wrapped.clear();
    }

    @Override
    public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        this.wrapped.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public final void setGroupVisible(int group, boolean visible) {
        this.wrapped.setGroupVisible(group, visible);
    }

    @Override
    public final void setGroupEnabled(int group, boolean enabled) {
        this.wrapped.setGroupEnabled(group, enabled);
    }

    @Override
    public final boolean hasVisibleItems() {
        return this.wrapped.hasVisibleItems();
    }

    @Override
    public final MenuItem findItem(int id) {
        // Returns the builder's item converted by the inherited wrapMenuItem; getItem and the add
        // overloads do the same.
        return this.wrapMenuItem(this.wrapped.findItem(id));
    }

    @Override
    public final int size() {
        // Counts the wrapped menu's items.
        return this.wrapped.size();
    }

    @Override
    public final MenuItem getItem(int index) {
        return this.wrapMenuItem(this.wrapped.getItem(index));
    }

    @Override
    public final void close() {
        this.wrapped.close();
    }

    @Override
    public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // Shortcut and identifier actions run on the builder's own items and never consult the
        // cache.
        return this.wrapped.performShortcut(keyCode, event, flags);
    }

    @Override
    public final boolean isShortcutKey(int keyCode, KeyEvent event) {
        return this.wrapped.isShortcutKey(keyCode, event);
    }

    @Override
    public final boolean performIdentifierAction(int id, int flags) {
        return this.wrapped.performIdentifierAction(id, flags);
    }

    @Override
    public final void setQwertyMode(boolean isQwerty) {
        this.wrapped.setQwertyMode(isQwerty);
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return this.wrapMenuItem(this.wrapped.add(groupId, itemId, order, title));
    }

    @Override
    public final MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return this.wrapMenuItem(this.wrapped.add(groupId, itemId, order, titleRes));
    }

    @Override
    public final MenuItem add(CharSequence title) {
        // Group, id and order are all 0 for a title-only add.
        return this.wrapMenuItem(this.wrapped.add(0, 0, 0, title));
    }

    @Override
    public final MenuItem add(int title) {
        return this.wrapMenuItem(this.wrapped.add(title));
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return this.wrapped.addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, int titleId) {
        return this.wrapped.addSubMenu(groupId, itemId, order, titleId);
    }

    @Override
    public final SubMenu addSubMenu(CharSequence title) {
        return this.wrapped.addSubMenu(0, 0, 0, title);
    }

    @Override
    public final SubMenu addSubMenu(int title) {
        return this.wrapped.addSubMenu(title);
    }

    @Override
    public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // The builder fills a fresh array of the caller's length, then each slot is wrapped into
        // the caller's array at the same position. A null array from the caller is passed on as
        // null and nothing is copied.
        MenuItem[] pOutSpecificItems = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
        int result = this.wrapped.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, pOutSpecificItems);
        if (pOutSpecificItems != null) {
            int j = 0;

            for(int length = pOutSpecificItems.length; j < length; ++j) {
                outSpecificItems[j] = this.wrapMenuItem(pOutSpecificItems[j]);
            }
        }

        // The builder's count is returned unchanged.
        return result;
    }
}
