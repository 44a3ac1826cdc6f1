/*
 * Keeps layout-dependent UI in step when a view's height changes, for four screens selected by
 * screenType. Every case returns early when the new height equals the old one. Cases 0 and the
 * default set the peek height of the "detail" bottom sheet so it reaches the content view's bottom
 * edge below the anchor, plus an 8dp margin and an extra amount, capped at 60% of the anchor's
 * parent height. Case 1 hands both views to the earthquake screen, and case 2 restores a stored
 * scroll position.
 */
package BriveVo;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

public final class LayoutChangeHandler implements android.view.View.OnLayoutChangeListener {
    /**
     * 0 means an ERMIActivity owner, 1 an EarthquakeReportGISActivity, 2 a HomeLocationFragment
     * with a HomeView anchor and a NestedScrollView content view, and any other value a
     * WeatherNowActivity. The owner must match its case, or the cast throws ClassCastException.
     */
    public final int screenType;
    public final KeyEvent.Callback owner;
    public final View anchorView;
    public final View contentView;

    public LayoutChangeHandler(KeyEvent.Callback owner, View anchorView, View contentView, int screenType) {
        this.screenType = screenType;
        this.owner = owner;
        this.anchorView = anchorView;
        this.contentView = contentView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int screenType = this.screenType;
        View contentView = this.contentView;
        View anchorView = this.anchorView;
        KeyEvent.Callback owner = this.owner;
        int oldObj;
        int newObj;
        switch (screenType) {
            case 0: {
                ERMIActivity ermiActivity = (ERMIActivity) owner;
                int mode = ERMIActivity.DEFAULT_INDEX;
                // Only height is compared, so width-only or position-only changes are ignored.
                oldObj = bottom - top;
                newObj = oldBottom - oldTop;
                if (oldObj == newObj) {
                    return;
                }
                // Nothing is done until the activity has its sheets and a sheet registered as
                // "detail".
                SheetContainer sheetRegistry = ermiActivity.bottomSheets;
                if (sheetRegistry == null) {
                    return;
                }
                BottomSheetController detailEanty = sheetRegistry.getSheet("detail");
                if (detailEanty == null) {
                    return;
                }
                int[] iArr = new int[2];
                int[] iArr2 = new int[2];
                anchorView.getLocationInWindow(iArr);
                contentView.getLocationInWindow(iArr2);
                // Both positions are in window coordinates, so contentBottom is the content's
                // bottom edge measured from the anchor's top. A value of zero or less means the
                // content ends at or above the anchor, and the sheet is left unchanged.
                int offset = iArr2[1] - iArr[1];
                int contentBottom = contentView.getHeight() + offset;
                if (contentBottom <= 0) {
                    return;
                }
                // Adds 8dp converted to pixels. The cap is 60% of the anchor's parent height; for
                // example, density 2 and contentBottom 300 give 316, plus getStationCount(),
                // limited to 600 when the parent is 1000 px tall.
                int height = Math.round(ermiActivity.getResources().getDisplayMetrics().density * 8.0f)
                        + contentBottom;
                int min = Math.min(ermiActivity.getStationCount() + height,
                        Math.round(((View) anchorView.getParent()).getHeight() * 0.6f));
                detailEanty.behavior.setPeekHeight(min, true);
                ermiActivity.getStationCount();
                return;
            }
            case 1: {
                EarthquakeReportGISActivity earthquakeReportGISActivity =
                        (EarthquakeReportGISActivity) owner;
                int i = EarthquakeReportGISActivity.defaultMode;
                oldObj = bottom - top;
                newObj = oldBottom - oldTop;
                if (oldObj == newObj) {
                    return;
                }
                earthquakeReportGISActivity.alignDetailSheet(anchorView, contentView);
                return;
            }
            case 2: {
                HomeLocationFragment homeLayout = (HomeLocationFragment) owner;
                HomeView homeView = (HomeView) anchorView;
                NestedScrollView scrollView = (NestedScrollView) contentView;
                oldObj = bottom - top;
                newObj = oldBottom - oldTop;
                if (oldObj == newObj) {
                    return;
                }
                // Nothing happens for the fragment's current home view; other pages are scrolled
                // back to the stored offset unless they are already there.
                if (homeView == homeLayout.getCurrentHomeView()) {
                    return;
                }
                if (scrollView.getScrollY() == homeLayout.scrollOffset) {
                    return;
                }
                scrollView.getScrollY();
                scrollView.scrollTo(0, homeLayout.scrollOffset);
                return;
            }
            default: {
                WeatherNowActivity weatherNowActivity = (WeatherNowActivity) owner;
                int i3 = WeatherNowActivity.DEFAULT_INDEX;
                oldObj = bottom - top;
                newObj = oldBottom - oldTop;
                if (oldObj == newObj) {
                    return;
                }
                SheetContainer sheetRegistry = weatherNowActivity.bottomSheets;
                if (sheetRegistry == null) {
                    return;
                }
                BottomSheetController detailEanty = sheetRegistry.getSheet("detail");
                if (detailEanty == null) {
                    return;
                }
                int[] iArr = new int[2];
                int[] iArr2 = new int[2];
                anchorView.getLocationInWindow(iArr);
                contentView.getLocationInWindow(iArr2);
                int offset = iArr2[1] - iArr[1];
                int i2 = offset + contentView.getHeight();
                if (i2 <= 0) {
                    return;
                }
                // The peek height of the list sheet, "list" or else "station_list", is added so
                // the detail sheet sits above it; 0 is added when neither sheet exists. Example:
                // contentBottom 400, density 3 (24 px) and list peek 120 give 544, capped to 480
                // when the parent is 800 px tall.
                BottomSheetController listSheet = weatherNowActivity.bottomSheets.getSheet("list");
                newObj = 0;
                if (listSheet == null) {
                    listSheet = weatherNowActivity.bottomSheets.getSheet("station_list");
                }
                if (listSheet != null) {
                    newObj = listSheet.behavior.getPeekHeight();
                }
                detailEanty.behavior.setPeekHeight(Math.min(i2 + Math.round(8.0f * weatherNowActivity.getResources().getDisplayMetrics().density) + newObj, Math.round(((View) anchorView.getParent()).getHeight() * 0.6f)), true);
            }
        }
    }
}
