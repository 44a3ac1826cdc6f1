package BriveVo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

/** One open window of a CascadingMenuPopup: its popup window, the menu it shows and the side it opened on. */
public final class ShowingEntry {
    public final MenuPopupWindow window;
    public final MenuBuilder menu;
    // 1 opened to the right, 0 to the left.
    public final int dropDirection;

    public ShowingEntry(MenuPopupWindow window, MenuBuilder menu, int dropDirection) {
        this.window = window;
        this.menu = menu;
        this.dropDirection = dropDirection;
    }
}
