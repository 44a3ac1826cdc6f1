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
    /** Whether the here location follows the device's position (the key the upgrade reads). */
    public static final String AUTO_DETECT = "IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT";
    /** Set while the first-run intro was left without agreeing. */
    public static final String INTRO_PENDING = "IS_INTRO_PENDING";

    private AppPrefs() {
    }

    /** The stored home items in display order; null when none were stored yet. */
    public static ArrayList<HomeFragmentItem> getHomeItems() {
        return Paper.book().read(HOME_ITEMS, null);
    }

    public static void saveHomeItems(ArrayList<HomeFragmentItem> items) {
        Paper.book().write(HOME_ITEMS, items);
    }

    public static boolean isAutoLocate() {
        Boolean on = Paper.book().read(AUTO_DETECT, Boolean.FALSE);
        return on != null && on;
    }

    public static void setAutoLocate(boolean on) {
        Paper.book().write(AUTO_DETECT, on);
    }

    public static void setIntroPending(boolean pending) {
        Paper.book().write(INTRO_PENDING, pending);
    }
}
