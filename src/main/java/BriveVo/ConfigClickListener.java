package BriveVo;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.widget.WeatherWidgetConfigureActivity;

/**
 * The buttons of the widget setup screen. kind 0: cancel (the result stays "canceled"). kind 1:
 * done: stores the chosen town for the widget ("" follows the current location; the current
 * setting keeps what is stored), redraws the widgets and reports OK to the widget host.
 */
public final class ConfigClickListener implements View.OnClickListener {
    public final WeatherWidgetConfigureActivity activity;
    public final int kind;

    public ConfigClickListener(WeatherWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        int checked = activity.selectedOptionId;
        if (checked == View.NO_ID) {
            return;
        }
        Context context = activity.getApplicationContext();
        PrefsStore store = PrefsStore.getInstance(context, "weather_widget");
        String key = WidgetKeys.keyFor(activity.widgetId);
        if (checked == activity.defaultOptionId) {
            store.putString(key, "");
        } else if (checked != activity.currentSettingButtonId) {
            View option = activity.findViewById(checked);
            Object townId = option != null ? option.getTag() : null;
            if (townId == null) {
                return;
            }
            store.putString(key, townId.toString());
        } else if (activity.currentSetting == null) {
            // Nothing stored yet: keeping "the current setting" means following the location.
            store.putString(key, "");
        }
        AppUtil.runOnPrimaryExecutor(new WidgetUpdateTask(context, 15), "WeatherWidgets.ensureScheduledAndUpdate");
        activity.setResult(android.app.Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId));
        activity.finish();
    }
}
