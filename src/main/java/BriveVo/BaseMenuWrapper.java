package BriveVo;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Base of MenuWrapper: wraps the support menu items it hands out into framework MenuItems and
 * keeps one wrapper per item in cachedInstance (created on first use), so the same item always
 * comes back as the same wrapper.
 */
public abstract class BaseMenuWrapper {
    public final Context context;
    public SimpleArrayMap cachedInstance;

    public BaseMenuWrapper(Context context) {
        this.context = context;
    }

    /** Items that are not SupportMenuItems pass through unchanged. */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (this.cachedInstance == null) {
            this.cachedInstance = new SimpleArrayMap();
        }
        MenuItem wrapper = (MenuItem) this.cachedInstance.get(supportMenuItem);
        if (wrapper == null) {
            wrapper = new MenuItemWrapperICS(this.context, supportMenuItem);
            this.cachedInstance.put(supportMenuItem, wrapper);
        }
        return wrapper;
    }
}
