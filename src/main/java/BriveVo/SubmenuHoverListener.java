package BriveVo;

import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;

import java.util.ArrayList;

/**
 * Hover handling of a CascadingMenuPopup: hovering a row closes the submenu open above that menu and,
 * after 200 ms, opens the row's own submenu. Leaving the row cancels the pending open.
 */
public final class SubmenuHoverListener implements MenuItemHoverListener {
    public static final long SUBMENU_TIMEOUT_MS = 200L;
    public final CascadingMenuPopup popup;

    public SubmenuHoverListener(CascadingMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        this.popup.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onItemHoverEnter(final MenuBuilder menu, final MenuItem item) {
        this.popup.handler.removeCallbacksAndMessages(null);
        ArrayList showingEntries = this.popup.showingEntries;
        int size = showingEntries.size();
        int menuIndex = -1;
        for (int i = 0; i < size; i++) {
            if (menu == ((ShowingEntry) showingEntries.get(i)).menu) {
                menuIndex = i;
                break;
            }
        }
        // A menu that is not showing has nothing to open.
        if (menuIndex == -1) {
            return;
        }
        int nextIndex = menuIndex + 1;
        final ShowingEntry nextEntry = nextIndex < size ? (ShowingEntry) showingEntries.get(nextIndex) : null;
        Runnable open = new Runnable() {
            @Override
            public void run() {
                if (nextEntry != null) {
                    nextEntry.menu.close(false);
                }
                if (item.isEnabled() && item.hasSubMenu()) {
                    menu.performItemAction(item, MenuPopup.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
                }
            }
        };
        // The menu is the token, so hovering out of it cancels the open.
        this.popup.handler.postAtTime(open, menu, SystemClock.uptimeMillis() + SUBMENU_TIMEOUT_MS);
    }
}
