/*
 * Handles taps on the favorite-location view, with the behaviour fixed per listener instance by
 * the mode given at construction. Mode 0 checks the system location switch and either asks the
 * event listener for permission or checks the here-location button, notifies the presenter and
 * refreshes through the activity's navigation helper. Mode 1 inflates the city/town chooser layout
 * and posts it through Dispatcher2 together with a TownChooseListener. Any other mode chooses
 * among a current-data refresh, a permission request or a GPS refresh, based on permission and
 * location-service state. Analytics events are logged only on the branches that reach their
 * logButtonPress calls.
 */
package BriveVo;

import android.content.Context;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.location.LocationManagerCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

/**
 * Click handler for the favorite-location view: auto-detect the location (mode 0),
 * add a city/town (mode 1), or manually refresh the current location (any other mode).
 */
public final class FavoriteLocationClickListener implements View.OnClickListener {

    public final int mode;
    public final MyFavoriteLocationView view;

    public FavoriteLocationClickListener(MyFavoriteLocationView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int autoDetectMarker = MyFavoriteLocationView.DEFAULT_MODE;
                // This reads the device's location-services switch, not the app's permission. When
                // services are off, only the permission request is made: the button is not checked
                // and nothing is logged.
                if (!LocationManagerCompat.isLocationEnabled((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE))) {
                    MyFavoriteLocationView favoriteView = this.view;
                    LocationEventListener listener = favoriteView.eventListener;
                    if (listener != null) {
                        ((LocationEventHandler) listener).requestLocationPermission();
                    }
                    return;
                } else {
                    MyFavoriteLocationView favoriteView = this.view;
                    // A null button, presenter or listener is simply skipped, and the auto-detect
                    // analytics event below is still logged.
                    CompoundButton compoundButton = favoriteView.hereLocationButton;
                    if (compoundButton != null) {
                        compoundButton.setChecked(true);
                    }
                    FavoriteLocationPresenter favoriteLocationPresenter = favoriteView.presenter;
                    if (favoriteLocationPresenter != null) {
                        favoriteLocationPresenter.onLocationReady();
                    }
                    LocationEventListener listener = favoriteView.eventListener;
                    if (listener != null) {
                        // The listener must be a LocationEventHandler whose holder is an ActivityHolder
                        // hosting a MainActivity. Otherwise the cast throws ClassCastException.
                        ForecastManager forecastManager = ((MainActivity) ((ActivityHolder) ((LocationEventHandler) listener).holder).activity).navigationHelper;
                        if (forecastManager != null) {
                            forecastManager.refreshLocation();
                        }
                    }
                    AnalyticsEvents.logButtonPress("location_auto_detect", "location_favorite");
                    return;
                }
            case 1:
                int addMarker = MyFavoriteLocationView.DEFAULT_MODE;
                AnalyticsEvents.logButtonPress("location_add_open", "location_favorite");
                MyFavoriteLocationView hostView = this.view;
                Context context = hostView.getContext();
                TownChooseListener townChooseListener = new TownChooseListener(hostView);
                // The layout is inflated with no parent view. The analytics event above is already
                // logged before this point, so it fires even when the inflated root is null and
                // nothing is posted.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.layout_city_town_choose_listview, null);
                if (linearLayout != null) {
                    // The layout and a TownChooseListener bound to this view are handed over
                    // together in a kind-3 TaskDispatcher.
                    Dispatcher2.post(new TaskDispatcher(3, context, linearLayout, townChooseListener));
                    return;
                }
                return;
            default:
                int refreshMarker = MyFavoriteLocationView.DEFAULT_MODE;
                // Without location permission, the manual refresh falls back to refreshCurrent on
                // the navigation helper rather than requesting permission, and no analytics event
                // is logged.
                if (!MiscUtils.hasLocationPermission(view.getContext())) {
                    MyFavoriteLocationView favoriteView = this.view;
                    LocationEventListener listener = favoriteView.eventListener;
                    if (listener != null) {
                        ForecastManager forecastManager = ((MainActivity) ((ActivityHolder) ((LocationEventHandler) listener).holder).activity).navigationHelper;
                        if (forecastManager != null) {
                            forecastManager.refreshCurrent();
                            return;
                        }
                        return;
                    }
                    return;
                } else if (!LocationManagerCompat.isLocationEnabled((LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE))) {
                    MyFavoriteLocationView favoriteView = this.view;
                    LocationEventListener listener = favoriteView.eventListener;
                    if (listener != null) {
                        ((LocationEventHandler) listener).requestLocationPermission();
                        return;
                    }
                    return;
                } else {
                    MyFavoriteLocationView favoriteView = this.view;
                    // The view enters its locating state before the GPS refresh is attempted, even
                    // if the listener or controller turns out to be null.
                    favoriteView.showLocating();
                    LocationEventListener listener = favoriteView.eventListener;
                    if (listener != null) {
                        // This is the same cast chain as the auto-detect branch, but it reads the
                        // activity's gpsDetectionController. refresh(true) runs only when that
                        // controller is non-null.
                        ReloadButtonController reloadButtonController = ((MainActivity) ((ActivityHolder) ((LocationEventHandler) listener).holder).activity).gpsDetectionController;
                        if (reloadButtonController != null) {
                            reloadButtonController.refresh(true);
                        }
                    }
                    // This is reached whenever permission and location services are both
                    // available, whether or not the controller refresh actually ran.
                    AnalyticsEvents.logButtonPress("location_manual_refresh", "location_favorite");
                    return;
                }
        }
    }
}
