package BriveVo;

import com.drameto.TaiwanWeatherInformation.AppActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.common.Config;
import com.drameto.common.model.RemoteConfig.AdSetting;
import com.drameto.common.model.RemoteConfig.DateEvent;
import com.drameto.common.model.RemoteConfig.WeatherIcon;
import com.drameto.common.preferences.AppSetting;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadAppConfigDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.appconfig.AppConfigData;

import io.paperdb.Paper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Start-up work of the older main screen, off the main thread: the town to show first (the
 * device's while the location follows it, else the one chosen by hand), then the app config of
 * the older API, whose ad setting, date events, weather icons and background image are kept
 * (AppPrefs) and announced on the bus.
 */
public final class StartupTask implements Runnable {
    public final AppActivity activity;
    public final int kind;

    public StartupTask(AppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppSetting setting = new AppSetting(activity);
        final TownInfo town = AppPrefs.isAutoLocate() ? setting.getHereTownInfoItem() : setting.getManualTownInfoItem();
        if (town != null) activity.runOnUiThread(() -> activity.showTown(town));

        new WeatherApiClient(activity, Config.API_HOST, "Sample Weather Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_APP_CONFIG_DATA, false)
                .loadAppConfigData(new LoadAppConfigDataListListener() {
                    @Override
                    public void onData(AppConfigData config) {
                        if (config == null) return;
                        // The older API's models carry the same settings under other names; they are
                        // kept in the form the screens read (RemoteConfig models).
                        if (config.adSetting != null) {
                            AdSetting adSetting = new AdSetting();
                            adSetting.setBanner(config.adSetting.banner);
                            adSetting.setFullscreen(config.adSetting.interstitial);
                            Paper.book().write(AppPrefs.AD_SETTING, adSetting);
                        }
                        ArrayList<DateEvent> dateEvents = new ArrayList<>();
                        if (config.dateEvent != null && config.dateEvent.getDates() != null) {
                            // The event's dates are the keyword looked for in the day's date text.
                            DateEvent dateEvent = new DateEvent();
                            dateEvent.setKeyword(config.dateEvent.getDates());
                            dateEvent.setTitle(config.dateEvent.getTitle());
                            dateEvent.setIntent(config.dateEvent.getUri());
                            dateEvent.setAd(config.dateEvent.isAd);
                            dateEvents.add(dateEvent);
                        }
                        Paper.book().write(AppPrefs.DATE_EVENTS, dateEvents);
                        // The icons are looked up by weather icon index, which is each icon's id.
                        HashMap<String, List<WeatherIcon>> icons = new HashMap<>();
                        if (config.weatherIconSets != null) {
                            for (com.drameto.weatherapiclient.model.appconfig.WeatherIcon source : config.weatherIconSets) {
                                if (source == null || source.id == null) continue;
                                WeatherIcon icon = new WeatherIcon();
                                icon.setId(source.id);
                                icon.setTitle(source.title);
                                icon.setIcon(source.icon);
                                icon.setIntent(source.action);
                                icon.setAd(source.isAd);
                                List<WeatherIcon> list = icons.get(source.id);
                                if (list == null) icons.put(source.id, list = new ArrayList<>());
                                list.add(icon);
                            }
                        }
                        Paper.book().write(AppPrefs.WEATHER_ICON_MAP, icons);

                        EventBus bus = EventBus.getDefault();
                        bus.post(new DateEventsEvent(dateEvents));
                        bus.post(new WeatherIconsEvent());
                        bus.post(new AdStateEvent(AdRuntime.canShowAds()));
                        if (config.backgroundImage != null && config.backgroundImage.imageUrl != null) {
                            // The fields under BackgroundImageItem's JSON keys.
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("image_url", config.backgroundImage.imageUrl);
                            data.put("title", config.backgroundImage.title);
                            data.put("intent", config.backgroundImage.uri);
                            data.put("is_ad", config.backgroundImage.isAd);
                            Paper.book().write(AppPrefs.BACKGROUND_IMAGE, data);
                            bus.post(new BackgroundEvent(data));
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
    }
}
