package BriveVo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.TaiwanWeatherInformation.widget.WeatherWidgetConfigureActivity;

/**
 * Builds the widget's views: the weather of a town (tap opens the town's forecast), the town
 * alone while it has no data, and a title with a hint (locating, no location).
 */
public final class WidgetViews {

    private WidgetViews() {
    }

    /** A town with its current weather; the note says how old the data is. */
    public static RemoteViews buildDetailedView(Context context, int widgetId, TownNowItem item, String townId, String townName,
                                                String cityName, boolean isMyLocationSlot, long ageMillis, boolean stale,
                                                String locationLabel, boolean day, long now) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);
        views.setImageViewResource(R.id.widget_icon, WeatherIconTable.iconOfWire(item.getWxValue(), day));
        views.setViewVisibility(R.id.widget_icon, View.VISIBLE);
        views.setTextViewText(R.id.widget_temperature, item.getT1_String() + "°");
        views.setTextViewText(R.id.widget_weather, item.getWx());
        views.setTextViewText(R.id.widget_town, townLine(townName, cityName, isMyLocationSlot));
        StringBuilder note = new StringBuilder(ageText(ageMillis));
        // Cached data shown because the fetch failed.
        if (stale) {
            note.append("・離線");
        }
        // The age of an old location, for the widget that follows it.
        if (locationLabel != null && !locationLabel.isEmpty()) {
            note.append("・").append(locationLabel);
        }
        views.setTextViewText(R.id.widget_note, note.toString());
        views.setOnClickPendingIntent(R.id.widget_root, buildTownIntent(context, widgetId, townId, cityName));
        return views;
    }

    /** The town without weather (nothing fetched or cached yet). */
    public static RemoteViews buildTownView(Context context, int widgetId, String townId, String townName, String cityName,
                                            boolean isMyLocationSlot) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget);
        views.setTextViewText(R.id.widget_temperature, "--");
        views.setTextViewText(R.id.widget_weather, "");
        views.setTextViewText(R.id.widget_town, townLine(townName, cityName, isMyLocationSlot));
        views.setTextViewText(R.id.widget_note, "暫時沒有資料");
        views.setViewVisibility(R.id.widget_icon, View.INVISIBLE);
        views.setOnClickPendingIntent(R.id.widget_root, buildTownIntent(context, widgetId, townId, cityName));
        return views;
    }

    /** Shown while the app is still finding the location; tap opens the app. */
    public static RemoteViews buildLocatingView(Context context, int widgetId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent open = PendingIntent.getActivity(context, widgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return buildMessageView(context, "定位中", "正在找你的位置…", open);
    }

    public static RemoteViews buildMessageView(Context context, String title, String message, PendingIntent onClick) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.weather_widget_message);
        views.setTextViewText(R.id.widget_message_title, title);
        views.setTextViewText(R.id.widget_message_text, message);
        if (onClick != null) {
            views.setOnClickPendingIntent(R.id.widget_message_root, onClick);
        }
        return views;
    }

    /** Opens the setup screen of this widget. */
    public static PendingIntent buildConfigIntent(Context context, int widgetId) {
        Intent intent = new Intent(context, WeatherWidgetConfigureActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, widgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens the forecast of the town; the widget id keeps each widget's intent apart. */
    public static PendingIntent buildTownIntent(Context context, int widgetId, String townId, String cityName) {
        Intent intent = new Intent(context, ForecastOneTownActivity.class);
        intent.putExtra("townId", townId);
        if (cityName != null) {
            intent.putExtra("cityName", cityName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, widgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** "City Town", marked when it is the location the widget follows. */
    public static String townLine(String townName, String cityName, boolean isMyLocationSlot) {
        String line = WeatherWidgetConfigureActivity.joinWords(cityName, townName);
        return isMyLocationSlot ? "目前位置・" + line : line;
    }

    /** "剛剛更新" under a minute, then minutes, then hours. */
    public static String ageText(long ageMillis) {
        long minutes = ageMillis / 60000L;
        if (minutes < 1L) {
            return "剛剛更新";
        }
        if (minutes < 60L) {
            return minutes + " 分鐘前更新";
        }
        return (minutes / 60L) + " 小時前更新";
    }
}
