package BriveVo;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * A main-screen observer chosen by kind. Kind 0: the GPS detection flag of the screen's location
 * controller changed, so the location icon of the tab bar is drawn again (busy or done).
 */
public final class ActivityCallback implements EventCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value) {
        if (kind == 0) {
            PageSelectionListener tabs = activity.homeTabController;
            if (tabs != null) {
                tabs.updateLocateIcon();
            }
        }
    }
}
