/*
 * One layout-change listener whose switching_field selects the type the Object target is cast to
 * and the reaction. Cases 1, 4, 5, 8 and 9 act only when the width changed, and then post work to
 * the target's view; a move or a height-only change does nothing. Case 2 reacts to any size
 * change. Case 7 copies a height. Cases 0, 3, 6 and the default act on every layout change.
 */
package BriveVo;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int switching_field;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.switching_field = i;
        this.target = obj;
    }

    /**
     * The parameters are the new left, top, right and bottom (i to i4) followed by the old ones
     * (i5 to i8). So i3 - i is the new width and i7 - i5 the old width.
     */
    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.switching_field) {
            case 0:
                ((PageSelectionListener) this.target).updateLayout();
                break;
            case 1:
                AllTownGridInCityView allTownGridInCityView = (AllTownGridInCityView) this.target;
                int defaultLayoutMode = AllTownGridInCityView.DEFAULT_LAYOUT_MODE;
                // For example, an old width of 600 and a new width of 720 post a TaskRunnable
                // carrying 720. A layoutMode of 1 skips the update even when the width changed.
                int i10 = i3 - i;
                if (i10 != i7 - i5 && allTownGridInCityView.layoutMode != 1) {
                    allTownGridInCityView.townRecyclerView.post(new TaskRunnable(allTownGridInCityView, i10, 0));
                    break;
                }
                break;
            case 2:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                // A change in width or height posts TaskRunner code 12 for the carousel. A move
                // that keeps the same size does nothing.
                if (i3 - i != i7 - i5 || i4 - i2 != i8 - i6) {
                    view.post(new TaskRunner(12, carouselLayoutManager));
                    break;
                }
                break;
            case 3:
                // A resize can show more rows, so the end-of-list check runs again.
                ((AdListView) this.target).loadMoreIfNeeded();
                break;
            case 4:
                ForecastTownHourlyChartView forecastTownHourlyChartView = (ForecastTownHourlyChartView) this.target;
                int i11 = ForecastTownHourlyChartView.DEFAULT_FLAG;
                // A width change re-renders the chart through a post to the chart view, so the
                // work runs after this layout pass.
                if (i3 - i != i7 - i5) {
                    forecastTownHourlyChartView.lineChart.post(new HourlyChartRunnable(forecastTownHourlyChartView, 9));
                    break;
                }
                break;
            case 5:
                ForecastTownOneWeekDumbbellChannelChartView forecastTownOneWeekDumbbellChannelChartView = (ForecastTownOneWeekDumbbellChannelChartView) this.target;
                int i12 = ForecastTownOneWeekDumbbellChannelChartView.INITIAL_HEIGHT;
                if (i3 - i != i7 - i5) {
                    forecastTownOneWeekDumbbellChannelChartView.chart.post(new ChartActionRunnable(forecastTownOneWeekDumbbellChannelChartView, 7));
                    break;
                }
                break;
            case 6:
                ((NewsListView) this.target).updateLayout();
                break;
            case 7:
                // Keeps the target view as tall as the view that changed.
                View view2 = (View) this.target;
                // A zero height is ignored. The params are written only when the height differs,
                // because setLayoutParams requests another layout and would otherwise do so on
                // every pass.
                int iHeight = view.getHeight();
                if (iHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    if (layoutParams != null && layoutParams.height != iHeight) {
                        layoutParams.height = iHeight;
                        view2.setLayoutParams(layoutParams);
                        break;
                    }
                }
                break;
            case 8:
                MenuPageView menuPageView = (MenuPageView) this.target;
                int i13 = i3 - i;
                if (i13 != i7 - i5) {
                    // Same width test as case 1, passing the new width and 10 to TaskRunnable.
                    menuPageView.recyclerView.post(new TaskRunnable(menuPageView, i13, 10));
                    break;
                }
                break;
            case 9:
                CityForecastView cityForecastView = (CityForecastView) this.target;
                int i14 = i3 - i;
                if (i14 != i7 - i5) {
                    // Re-applying the current mode recomputes padding and span count for the new width.
                    cityForecastView.cityRecycler.post(() -> cityForecastView.setLayoutMode(cityForecastView.layoutMode));
                    break;
                }
                break;
            // Any switching_field above 9 lands here and treats the target as a VideoPageView.
            default:
                // A resize can show more rows, so the end-of-list check runs again.
                ((VideoPageView) this.target).maybeLoadMore();
                break;
        }
    }
}
