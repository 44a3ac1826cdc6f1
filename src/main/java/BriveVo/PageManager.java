package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import java.util.LinkedHashMap;

/**
 * State the tab pages share: the host context and the home page's fragment and current home
 * view. The registry maps each tab key to the page controller of the live tab adapter.
 */
public final class PageManager {
    public static final LinkedHashMap registry = new LinkedHashMap();

    public final Context context;
    public HomeLocationFragment homeFragment;
    public HomeView currentHomeView;

    public PageManager(Context context) {
        this.context = context;
    }
}
