package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * A posted action shared by several owners; kind picks the action and the types of first, second
 * and third. Kind 17: a home view's chart update (first the HomeView, second the chart view, third
 * the update), run only while that chart is still one the home view shows.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                HomeView home = (HomeView) first;
                View chart = (View) second;
                // A chart that was unbound or replaced since the update was queued is skipped.
                if (chart == home.hourlyChartView || chart == home.oneWeekChartView) {
                    ((Runnable) third).run();
                }
            }
        }
    }
}
