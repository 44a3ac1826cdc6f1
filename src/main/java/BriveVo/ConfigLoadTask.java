package BriveVo;

import android.content.Context;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.widget.WeatherWidgetConfigureActivity;

import java.util.ArrayList;

/**
 * Loads the choices of the widget setup screen off the main thread (the widget's current town,
 * the favourite towns), then adds them as options on the main thread: the current setting, the
 * current location, then one option per favourite town (its id as the option's tag).
 * kind 5 is the only kind the code uses.
 */
public final class ConfigLoadTask implements Runnable {
    public final WeatherWidgetConfigureActivity activity;
    public final Context context;
    public final int widgetId;
    public final int kind;

    public ConfigLoadTask(WeatherWidgetConfigureActivity activity, Context context, int widgetId, int kind) {
        this.activity = activity;
        this.context = context;
        this.widgetId = widgetId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // null: nothing stored yet; "": the widget follows the current location.
        String stored = PrefsStore.getInstance(context, "weather_widget").getString(WidgetKeys.keyFor(widgetId), null);
        String label = null;
        String detail = null;
        if (stored != null) {
            if (stored.isEmpty()) {
                label = "目前位置";
                detail = "跟著手機的位置";
            } else {
                TownInfo town = TownInfoRepository.getInstance(context).getTownInfo(stored);
                label = stored;
                detail = town != null ? WeatherWidgetConfigureActivity.joinWords(town.cityName, town.townName) : null;
            }
        }
        FavoriteTownManager manager = FavoriteTownManager.getInstance(context);
        // Read on this thread, so a manager created just now already has the list.
        manager.reload();
        ArrayList<MyFavoriteLocationItem> favorites = manager.getFavorites();
        final String currentLabel = label;
        final String currentDetail = detail;
        final ArrayList<MyFavoriteLocationItem> towns = favorites != null ? favorites : new ArrayList<MyFavoriteLocationItem>();
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.currentSettingButtonId = activity.addOptionView("目前設定", "");
            activity.showCurrentSetting(currentLabel, currentDetail);
            activity.defaultOptionId = activity.addOptionView("目前位置", "跟著手機的位置更新天氣");
            for (MyFavoriteLocationItem item : towns) {
                if (item.getTownId() == null || item.getTownId().isEmpty()) {
                    continue;
                }
                int id = activity.addOptionView(item.getTownName(), item.getCityName());
                View option = activity.findViewById(id);
                option.setTag(item.getTownId());
            }
            // The current setting starts selected when there is one, else the current location.
            activity.selectedOptionId = currentLabel != null ? activity.currentSettingButtonId : activity.defaultOptionId;
            activity.optionsGroup.check(activity.selectedOptionId);
            activity.optionsGroup.setOnCheckedChangeListener((group, checkedId) -> activity.selectedOptionId = checkedId);
        });
    }
}
