package BriveVo;

import com.drameto.common.model.home.HomeFragmentItem;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * The older screens' settings kept in the Paper book: the home page's item list (order and which
 * items are shown).
 */
public final class AppPrefs {

    public static final String HOME_ITEMS = "HOME_FRAGMENT_ITEMS";

    private AppPrefs() {
    }

    /** The stored home items in display order; null when none were stored yet. */
    public static ArrayList<HomeFragmentItem> getHomeItems() {
        return Paper.book().read(HOME_ITEMS, null);
    }

    public static void saveHomeItems(ArrayList<HomeFragmentItem> items) {
        Paper.book().write(HOME_ITEMS, items);
    }
}
