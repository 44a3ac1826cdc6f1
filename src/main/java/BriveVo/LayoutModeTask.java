/*
 * Adjusts the county forecast page to a given width. Action 0 rearranges the header: at 600 dp or
 * wider the top row and the time-button group sit side by side, and narrower they stack. The wide
 * or narrow choice is cached in pending, so the header is rebuilt only when that choice flips. Any
 * other action updates the column padding and, in every layoutMode except 1, sets the grid span to
 * computeColumnCount.
 */
package BriveVo;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LayoutModeTask implements Runnable {
    public final int action;
    public final CityForecastView forecastView;
    public final int width;

    /**
     * The width comes before the action in the argument list.
     */
    public LayoutModeTask(CityForecastView cityForecastView, int i, int i2) {
        this.action = i2;
        this.forecastView = cityForecastView;
        this.width = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        boolean z = false;
        if (this.action != 0) {
            this.forecastView.updateColumnPadding(this.width);
            if (this.forecastView.layoutMode != 1) {
                int columnCount = this.forecastView.computeColumnCount(this.width);
                GridLayoutManager gridLayoutManager = this.forecastView.gridLayoutManager;
                // The span count is left alone when there is no grid manager, when the computed
                // count is not positive, or when it already matches, which avoids a needless
                // relayout.
                if (gridLayoutManager == null || columnCount <= 0 || columnCount == gridLayoutManager.getSpanCount()) {
                    return;
                }
                this.forecastView.gridLayoutManager.setSpanCount(columnCount);
                // Item decorations are invalidated so that spacing is recomputed for the new
                // column count.
                this.forecastView.cityRecycler.invalidateItemDecorations();
                return;
            }
            return;
        }
        CityForecastView cityForecastView = this.forecastView;
        // Header changes wait until all four header views exist.
        if (cityForecastView.headerBar != null && cityForecastView.headerTopRow != null && cityForecastView.timeGroupView != null && cityForecastView.issueTimeText != null) {
            // Wide layout puts the header parts side by side
            if (this.width >= cityForecastView.dpToPx(600)) {
                z = true;
            }
            Boolean bool = cityForecastView.pending;
            if (bool == null || bool.booleanValue() != z) {
                cityForecastView.pending = Boolean.valueOf(z);
                // Orientation 0 is horizontal for wide and 1 is vertical for narrow; gravity 16
                // centres the children vertically.
                cityForecastView.headerBar.setOrientation(!z ? 1 : 0);
                cityForecastView.headerBar.setGravity(z ? 16 : 0);
                // The top row is moved to index 0 when wide and to index 1 when narrow, but only
                // if it is not already there.
                if (cityForecastView.headerBar.indexOfChild(cityForecastView.headerTopRow) != (!z ? 1 : 0)) {
                    cityForecastView.headerBar.removeView(cityForecastView.headerTopRow);
                    cityForecastView.headerBar.addView(cityForecastView.headerTopRow, !z ? 1 : 0);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cityForecastView.headerTopRow.getLayoutParams();
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. When narrow, the issue-time text gets
                // width 0 with weight 1 to fill its row; when wide, the time group takes the
                // leftover width instead.
                layoutParams.width = !z ? -1 : -2;
                cityForecastView.headerTopRow.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) cityForecastView.issueTimeText.getLayoutParams();
                layoutParams2.width = !z ? 0 : -2;
                layoutParams2.weight = z ? 0.0f : 1.0f;
                cityForecastView.issueTimeText.setLayoutParams(layoutParams2);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) cityForecastView.timeGroupView.getLayoutParams();
                layoutParams3.width = z ? 0 : -1;
                layoutParams3.weight = z ? 1.0f : 0.0f;
                int dpToPx = cityForecastView.dpToPx(!z ? 16 : 8);
                // The start and end margins are set as well, so right-to-left layouts also get the
                // 16 or 8 dp start and the 16 dp end.
                layoutParams3.setMargins(dpToPx, cityForecastView.dpToPx(!z ? 4 : 0), cityForecastView.dpToPx(16), 0);
                layoutParams3.setMarginStart(dpToPx);
                layoutParams3.setMarginEnd(cityForecastView.dpToPx(16));
                cityForecastView.timeGroupView.setLayoutParams(layoutParams3);
            }
        }
    }
}
