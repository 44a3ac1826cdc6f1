/*
 * One global-layout listener whose switching_field selects both the type the Object target is cast
 * to and the reaction to a layout pass. Cases 0, 4, 6 and the default remove the listener before
 * doing their work, so they act once. Case 1 removes it after a possible click. Cases 2, 3 and 5
 * stay registered: on every layout they re-show a popup while its anchor is still attached and
 * visible, and otherwise dismiss it.
 */
package BriveVo;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.MenuPopupWindow;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;

import java.util.ArrayList;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int switching_field;
    public final Object target;

    public GlobalLayoutListener(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // A target whose type does not match the case fails with ClassCastException.
        switch (this.switching_field) {
            case 0:
                AnalysisAndPredictImageActivity analysisAndPredictImageActivity = (AnalysisAndPredictImageActivity) this.target;
                // Removed first so the slide task is scheduled and the starting tab applied only
                // on the first layout.
                analysisAndPredictImageActivity.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Dispatcher2.schedule(analysisAndPredictImageActivity.slideTask);
                // The tab index comes from the "tab" string extra. Missing extras or a missing key
                // leave 0. A non-numeric string makes Integer.valueOf throw; the catch swallows
                // it, also leaving 0. For example, "2" selects page 2 without animation.
                BaseBundle extras = analysisAndPredictImageActivity.getIntent().getExtras();
                int iValueOf = 0;
                if (extras != null) {
                    try {
                        String string = extras.getString("tab");
                        if (string != null) {
                            iValueOf = Integer.valueOf(string).intValue();
                        }
                    } catch (Exception unused) {
                    }
                }
                // Any non-negative tab, including the default 0, selects that page of the pager;
                // negative values skip it.
                if (iValueOf >= 0) {
                    analysisAndPredictImageActivity.viewPager.setCurrentItem(iValueOf, false);
                    break;
                }
                break;
            case 1:
                AppCompatSpinner spinner = (AppCompatSpinner) this.target;
                // Shows the popup (performClick does so only if it is not already showing), then
                // unregisters, so this fires once.
                if (spinner.isAttachedToWindow()) {
                    spinner.performClick();
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    break;
                }
                break;
            case 2:
                SpinnerPopupWindow spinnerPopupWindow = (SpinnerPopupWindow) this.target;
                // On each layout the popup is re-measured and shown only while the spinner is
                // attached and part of it is visible on screen. getGlobalVisibleRect fills
                // tempRect and returns false when nothing is visible. Otherwise the popup is
                // dismissed, and this case never unregisters.
                View view = spinnerPopupWindow.spinner;
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(spinnerPopupWindow.tempRect)) {
                    spinnerPopupWindow.computeWidth();
                    spinnerPopupWindow.show();
                    break;
                } else {
                    spinnerPopupWindow.dismiss();
                    break;
                }
            case 3:
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup) this.target;
                ArrayList arrayList = cascadingMenuPopup.showingEntries;
                // Acts only while the cascade is showing and its first window is not modal. A
                // missing or hidden anchor then dismisses the whole cascade. Otherwise every
                // showing window is shown again after the layout pass.
                if (cascadingMenuPopup.isShowing() && arrayList.size() > 0 && !((ShowingEntry) arrayList.get(0)).window.isModal()) {
                    View view2 = cascadingMenuPopup.shownAnchorView;
                    if (view2 == null || !view2.isShown()) {
                        cascadingMenuPopup.dismiss();
                    } else {
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            Object entry = arrayList.get(index);
                            index++;
                            ((ShowingEntry) entry).window.show();
                        }
                    }
                    break;
                }
                break;
            case 4:
                int homeMode = HomeView.ZERO_INT;
                HomeView homeView = (HomeView) this.target;
                // Removes itself, then posts an ActionRunnable2 with code 12 that carries this
                // listener. The work therefore runs in a later message rather than inside the
                // layout callback.
                homeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                homeView.post(new ActionRunnable2(12, this));
                break;
            case 5:
                SingleMenuPopup singleMenuPopup = (SingleMenuPopup) this.target;
                MenuPopupWindow popupWindow = singleMenuPopup.popupWindow;
                // Single-window counterpart of case 3: a non-modal showing popup is re-shown while
                // its anchor is visible, and dismissed otherwise.
                if (singleMenuPopup.isShowing() && !popupWindow.isModal()) {
                    View view3 = singleMenuPopup.shownAnchorView;
                    if (view3 != null && view3.isShown()) {
                        popupWindow.show();
                        break;
                    } else {
                        singleMenuPopup.dismiss();
                        break;
                    }
                }
                break;
            case 6:
                TidePredictImageActivity tidePredictImageActivity = (TidePredictImageActivity) this.target;
                // Same one-shot pattern as case 0, but without reading a starting tab.
                tidePredictImageActivity.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Dispatcher2.schedule(tidePredictImageActivity.slideTask);
                break;
            default:
                // Any switching_field outside 0 to 6 lands here and treats the target as a
                // CityForecastView.
                int cityLayoutMode = CityForecastView.DEFAULT_LAYOUT_MODE;
                CityForecastView cityForecastView = (CityForecastView) this.target;
                cityForecastView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                cityForecastView.post(new ForecastLoadTask(this, 0));
                break;
        }
    }
}
