package BriveVo;

import com.drameto.common.model.RemoteConfig.AdSetting;
import com.drameto.common.model.RemoteConfig.DateEvent;
import com.drameto.common.model.RemoteConfig.WeatherIcon;
import com.drameto.common.model.home.HomeFragmentItem;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The older screens' settings kept in the Paper book: the home page's item list (order and which
 * items are shown).
 */
public final class AppPrefs {

    public static final String HOME_ITEMS = "HOME_FRAGMENT_ITEMS";
    /** Whether the here location follows the device's position (the key the upgrade reads). */
    public static final String AUTO_DETECT = "IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT";
    /** The remote settings of the older main screen, kept from the last app config read. */
    public static final String AD_SETTING = "AD_SETTING";
    public static final String DATE_EVENTS = "DATE_EVENTS";
    public static final String WEATHER_ICON_MAP = "WEATHER_ICON_MAP";
    /** The last background image shown, as BackgroundImageHelper.fromMap reads it. */
    public static final String BACKGROUND_IMAGE = "BACKGROUND_IMAGE";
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

    /** The ad setting of the last app config; all ads off before one was read. */
    public static AdSetting getAdSetting() {
        AdSetting setting = Paper.book().read(AD_SETTING, null);
        return setting != null ? setting : new AdSetting();
    }

    /** The date events of the last app config; null before one was read. */
    public static ArrayList<DateEvent> getDateEvents() {
        return Paper.book().read(DATE_EVENTS, null);
    }

    /**
     * The music volume the EEW screens saved under "ORIGINAL_VOLUME" before raising it for the
     * alert sounds; 0 when none was saved.
     */
    public static int getOriginalVolume() {
        Integer volume = Paper.book().read("ORIGINAL_VOLUME", 0);
        return volume == null ? 0 : volume;
    }

    /** The remote weather icons by weather icon index ("3" ...); null before an app config was read. */
    public static HashMap<String, List<WeatherIcon>> getWeatherIconMap() {
        return Paper.book().read(WEATHER_ICON_MAP, null);
    }
}
