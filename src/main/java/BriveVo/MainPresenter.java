package BriveVo;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Presenter of the main screen, shared with the favourites binder and the navigation helper.
 * The listener is the binder's callback; it is dropped when the screen is destroyed.
 */
public final class MainPresenter {
    public final MainActivity activity;
    public Object listener;

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
    }
}
