package BriveVo;

/**
 * Keys of the "weather_widget" prefs: the town chosen for a widget is stored under its widget id;
 * an empty or missing value means the widget follows the current location.
 */
public final class WidgetKeys {

    private WidgetKeys() {
    }

    public static String keyFor(int appWidgetId) {
        return "town_" + appWidgetId;
    }
}
