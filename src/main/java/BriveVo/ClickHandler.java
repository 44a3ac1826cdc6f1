/*
 * Handles View clicks by a kind number fixed at construction, casting the stored target to the
 * type that kind expects. Kind 0 navigates back from the tide image screen, 1 closes the survey
 * screen or runs the tide adapter's tap callback, 2 opens the station search sheet and keyboard, 5
 * shows an ERMI station in the detail panel, and 11 opens the home item picker. Every other kind
 * is treated as a weather-now row. A target whose type does not match its kind fails with
 * ClassCastException at click time.
 */
package BriveVo;

import android.content.Intent;

import com.drameto.weatherhome.HomeFragment;
import com.drameto.weatherhome.HomeItemSlectActivity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.survey.SurveyActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMISiteItem;
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

public final class ClickHandler implements View.OnClickListener {
    // selects which click action this listener performs on target
    public final int type;
    /**
     * Its runtime type must match what the case for type casts it to.
     */
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                TidePredictImageActivity tidePredictImageActivity = (TidePredictImageActivity) obj;
                int i2 = TidePredictImageActivity.DEFAULT_POSITION;
                // The back press is logged with source "toolbar" before navigation.
                tidePredictImageActivity.logBackPress("toolbar");
                tidePredictImageActivity.navigateBack();
                return;
            case 1:
                // Kind 1 also serves the survey's failure-screen close button: it closes the screen.
                if (obj instanceof SurveyActivity) {
                    ((SurveyActivity) obj).finish();
                    return;
                }
                // Any other kind-1 target must be a TideImageAdapter; with a null onSelected the
                // tap does nothing.
                Runnable imageTapCallback = ((TideImageAdapter) obj).onSelected;
                if (imageTapCallback != null) {
                    imageTapCallback.run();
                    return;
                }
                return;
            case 2:
                WeatherNowActivity weatherNowActivity = (WeatherNowActivity) obj;
                int i3 = WeatherNowActivity.DEFAULT_INDEX;
                try {
                    // Analytics failures, Errors included, are swallowed so the sheet and keyboard
                    // still open.
                    Analytics.logButtonPress("station_search_open", "observe_weathernow");
                } catch (Exception | Error unused) {
                }
                SheetContainer panelManager = weatherNowActivity.bottomSheets;
                if (panelManager != null) {
                    // Only a collapsed station-list sheet is expanded; an already expanded one is
                    // left alone, and a missing container or sheet goes straight to the keyboard
                    // step.
                    BottomSheetController panel = panelManager.getSheet("station_list");
                    if (panel != null && !panel.isExpanded()) {
                        panel.expand();
                    }
                }
                InputMethodManager inputMethodManager = (InputMethodManager) weatherNowActivity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    // The clicked view itself receives the keyboard request; flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(view, 1);
                    return;
                }
                return;
            case 5: {
                // An ERMI station row (SiteViewHolder2): the station opens in the detail panel, as a
                // tap on its marker does. A position of -1 is ignored.
                SiteViewHolder2 siteHolder = (SiteViewHolder2) obj;
                // RecyclerView reports -1 when the holder has no adapter position, for example
                // while its item is being removed.
                int sitePosition = siteHolder.getBindingAdapterPosition();
                if (sitePosition != -1) {
                    SduiBlockAdapter siteAdapter = siteHolder.adapter;
                    ERMISiteItem site = (ERMISiteItem) siteAdapter.menuItems.get(sitePosition);
                    // Readings are looked up by the site's SiteId; with no map the display item
                    // gets a null reading.
                    HashMap readings = (HashMap) siteAdapter.data;
                    ((ERMIActivity) siteAdapter.context).onPanelEvent(
                            new ErmiDisplayItem(site, readings != null ? (ERMIItem) readings.get(site.SiteId) : null));
                }
                return;
            }
            case 11: {
                // The older home page's "choose home items" button opens the item picker.
                HomeFragment homeFragment = (HomeFragment) obj;
                // A fragment without a context is detached, so the click is ignored instead of
                // starting an activity.
                if (homeFragment.getContext() != null) {
                    homeFragment.startActivity(new Intent(homeFragment.getContext(), HomeItemSlectActivity.class));
                }
                return;
            }
            default:
                // Default kind: a weather-now result row, with the holder as target.
                WeatherNowHolder weatherNowViewHolder = (WeatherNowHolder) obj;
                int position = weatherNowViewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    // The owner's onItemClick must be a NearestWeatherTask whose target is the
                    // WeatherNowActivity; a null callback ignores the tap.
                    NearestWeatherTask multiCallback = (NearestWeatherTask) weatherNowViewHolder.owner.onItemClick;
                    if (multiCallback != null) {
                        WeatherNowActivity weatherNowActivity2 = (WeatherNowActivity) multiCallback.target;
                        int i4 = WeatherNowActivity.DEFAULT_INDEX;
                        // The keyboard is hidden from whichever view holds focus, not from the
                        // clicked row.
                        View currentFocus = weatherNowActivity2.getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager2 = (InputMethodManager) weatherNowActivity2.getSystemService("input_method");
                            if (inputMethodManager2 != null) {
                                inputMethodManager2.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                        // Selection runs 100 ms later on the activity's uiHandler as TaskRunnable
                        // kind 13, after the keyboard hide request.
                        weatherNowActivity2.uiHandler.postDelayed(new TaskRunnable(weatherNowActivity2, position, 13), 100);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
